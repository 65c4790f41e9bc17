package com.veltabex.framework.location;

import java.util.List;

class LocationTimeoutRunnable implements Runnable {
    final LocationHelper helper;

    LocationTimeoutRunnable(LocationHelper helper) {
        this.helper = helper;
    }

	/**
	 * Locating stops first, which ends the request and drops its queue; the callbacks that were
	 * queued get onTimeout only if no fresh fix exists.
	 */
	@Override
	public void run() {
		List<LocationCallback> listeners = helper.listeners;
		helper.stopLocating();
		if (helper.getCachedLocation() == null) {
			if (listeners != null && ! listeners.isEmpty()) {
				for (LocationCallback l : listeners) {
					if (l != null) {
						l.onTimeout();
					}
				}
			}
		}
	}
}
