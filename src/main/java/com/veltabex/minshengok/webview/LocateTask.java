/*
 * Starts a location request on the UI thread for JsBridge, passing its callback, the value 15 *
 * 1000 and whether to skip the cached location; getLocation passes false and relocate true.
 */
package com.veltabex.minshengok.webview;

import com.veltabex.framework.location.LocationCallback;
import com.veltabex.framework.location.LocationHelper;

class LocateTask implements Runnable {
    final JsBridge bridge;
    final LocationCallback callback;
    final boolean forceRefresh;

    LocateTask(JsBridge bridge, LocationCallback callback, boolean forceRefresh) {
        this.bridge = bridge;
        this.callback = callback;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public void run() {
        LocationHelper.getInstance().requestLocation(callback, 15 * 1000, forceRefresh);
    }
}
