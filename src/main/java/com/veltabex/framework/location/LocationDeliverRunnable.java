package com.veltabex.framework.location;

import com.amap.api.location.AMapLocation;

import java.util.List;

/**
 * Delivers one fix to every queued callback, then stops locating, which clears the queue and ends
 * the request.
 */
class LocationDeliverRunnable implements Runnable {
    final LocationListener listener;
    final AMapLocation location;

    LocationDeliverRunnable(LocationListener listener, AMapLocation location) {
        this.listener = listener;
        this.location = location;
    }

	@Override
	public void run() {
		List<LocationCallback> listeners = listener.helper.listeners;
		if (listeners != null && !listeners.isEmpty()) {
			for (LocationCallback l : listeners) {
				if (l != null) {
					l.onSuccess(location);
				}
			}
		}
		listener.helper.stopLocating();
	}
}
