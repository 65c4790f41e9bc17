/*
 * Feeds the location result to the shop selection screen: a fix passes its longitude and latitude
 * as strings to loadShopsAtLocation, while a timeout or a failure hides the nearby shop section
 * together with its title.
 */
package com.veltabex.minshengok.personal.activity;

import android.view.View;

import com.amap.api.location.AMapLocation;
import com.veltabex.framework.location.LocationCallback;

class SelectShopLocationListener implements LocationCallback {
    final SelectShopActivity activity;

    SelectShopLocationListener(SelectShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeout() {
        activity.nearbyShopLayoutWithTitle.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(AMapLocation aMapLocation) {
        activity.loadShopsAtLocation(String.valueOf(aMapLocation.getLongitude()), String.valueOf(aMapLocation.getLatitude()));
    }

    @Override
    public void onFailure() {
        activity.nearbyShopLayoutWithTitle.setVisibility(View.GONE);
    }
}
