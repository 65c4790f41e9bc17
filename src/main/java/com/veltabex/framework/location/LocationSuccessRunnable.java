/*
 * Hands a cached fix to one callback through the handler, so onSuccess runs after requestLocation
 * has returned and no provider starts.
 */
package com.veltabex.framework.location;

import com.amap.api.location.AMapLocation;

class LocationSuccessRunnable implements Runnable {
    final LocationHelper helper;
    final LocationCallback callback;
    final AMapLocation location;

    LocationSuccessRunnable(LocationHelper helper, LocationCallback callback,
							AMapLocation location) {
		this.helper = helper;
		this.callback = callback;
        this.location = location;
    }

	@Override
	public void run() {
		callback.onSuccess(location);
	}
}
