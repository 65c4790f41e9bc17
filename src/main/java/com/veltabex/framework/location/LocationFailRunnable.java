/*
 * Posted by LocationHelper when no network is available, so onFailure reaches the callback on the
 * handler's thread after requestLocation has returned.
 */
package com.veltabex.framework.location;

class LocationFailRunnable implements Runnable {
    final LocationHelper helper;
    final LocationCallback callback;

    LocationFailRunnable(LocationHelper helper, LocationCallback callback) {
        this.helper = helper;
        this.callback = callback;
    }

	@Override
	public void run() {
		callback.onFailure();
	}
}
