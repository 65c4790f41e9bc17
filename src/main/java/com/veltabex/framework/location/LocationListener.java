package com.veltabex.framework.location;

import android.location.Location;
import android.os.Bundle;
import android.os.SystemClock;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;

/**
 * Receives the fixes of the running request: each one becomes the last location and is handed to
 * the waiting callbacks on the helper's handler.
 */
class LocationListener implements AMapLocationListener {
    final LocationHelper helper;

    LocationListener(LocationHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        if (location == null || (location.getAMapException() != null
                && location.getAMapException().getErrorCode() != 0)) {
            return;
        }
        helper.lastLocation = location;
        helper.lastLocationTime = SystemClock.elapsedRealtime();
        helper.handler.post(new LocationDeliverRunnable(this, location));
    }

    @Override
    public void onLocationChanged(Location location) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
