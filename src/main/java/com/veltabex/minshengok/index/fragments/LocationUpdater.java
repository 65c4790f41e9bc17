/*
 * Runs after locating ends. It shows the city from the stored location, then loads floors directly
 * if a shop id is saved, or first looks up a shop by coordinates if none is.
 */
package com.veltabex.minshengok.index.fragments;

import android.text.TextUtils;

import com.veltabex.minshengok.user.UserManager;

class LocationUpdater implements Runnable {

    final MainTabFragment fragment;
    final boolean isFromRefresh;

    LocationUpdater(MainTabFragment fragment, boolean isFromRefresh) {
        this.fragment = fragment;
        this.isFromRefresh = isFromRefresh;
    }

    @Override
    public void run() {
        // Without a location, the city label is cleared and empty coordinates are sent to the shop
        // lookup.
        String cityStr = "";
        String longitude = "";
        String latitude = "";
        if (fragment.location != null) {
            cityStr = fragment.location.getCity();
            longitude = String.valueOf(fragment.location.getLongitude());
            latitude = String.valueOf(fragment.location.getLatitude());
        }
        fragment.cityText.setText(cityStr);
        String shopId = UserManager.getShopId();
        if (TextUtils.isEmpty(shopId)) {
            fragment.loadShopByCoordinate(isFromRefresh, longitude, latitude);
        } else {
            // A refresh takes the cached floor request; the first load takes the plain one.
            if (isFromRefresh) {
                fragment.loadFloorsCached();
            } else {
                fragment.loadFloors();
            }
        }

    }

}
