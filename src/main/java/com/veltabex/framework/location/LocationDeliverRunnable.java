package com.veltabex.framework.location;

import com.amap.api.location.AMapLocation;

import java.util.List;

/**
 * Stops locating, which drops the queue and ends the request, then delivers one fix to every
 * callback that was queued.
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
		// Stopped before delivery, so a callback that asks again is answered by a request of its own.
		listener.helper.stopLocating();
		if (listeners != null && !listeners.isEmpty()) {
			for (LocationCallback l : listeners) {
				if (l != null) {
					l.onSuccess(location);
				}
			}
		}
	}
}
