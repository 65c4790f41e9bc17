/*
 * Location callback that stores a result into JsBridge and wakes one thread waiting on the
 * bridge's locationLock. On success it writes the city code, latitude, longitude and ad code
 * before notifying. On failure or timeout it only notifies, so whatever values the bridge held
 * before remain.
 */
package com.veltabex.minshengok.webview;

import com.amap.api.location.AMapLocation;
import com.veltabex.framework.location.LocationCallback;

class LocationSaveListener implements LocationCallback {
    final JsBridge bridge;

    LocationSaveListener(JsBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void onFailure() {
        synchronized (bridge.locationLock) {
            bridge.locationLock.notify();
        }
    }

    @Override
    public void onSuccess(AMapLocation aMapLocation) {
        bridge.cityCode = aMapLocation.getCityCode();
        // Numbers become strings by concatenation with an empty string, so a latitude of 31.2
        // gives "31.2"; a null ad code gives "null".
        bridge.latitude = aMapLocation.getLatitude() + "";
        bridge.longitude = aMapLocation.getLongitude() + "";
        bridge.adCode = aMapLocation.getAdCode() + "";
        synchronized (bridge.locationLock) {
            bridge.locationLock.notify();
        }
    }

    @Override
    public void onTimeout() {
        synchronized (bridge.locationLock) {
            bridge.locationLock.notify();
        }
    }

}
