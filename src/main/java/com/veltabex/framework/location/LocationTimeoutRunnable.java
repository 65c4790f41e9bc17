package com.veltabex.framework.location;

import java.util.List;

class LocationTimeoutRunnable implements Runnable {
    final LocationHelper helper;

    LocationTimeoutRunnable(LocationHelper helper) {
        this.helper = helper;
    }

	/**
	 * Callbacks get onTimeout only if no fresh fix exists; locating stops either way, which drops
	 * them.
	 */
	@Override
	public void run() {
		if (helper.getCachedLocation() == null) {
			List<LocationCallback> listeners = helper.listeners;
			if (listeners != null && ! listeners.isEmpty()) {
				for (LocationCallback l : listeners) {
					if (l != null) {
						l.onTimeout();
					}
				}
			}
		}
		helper.stopLocating();
	}
}
