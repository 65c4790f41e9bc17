/*
 * Receives nearby shops for the map screen, stores them in its shops field and asks it to draw
 * them centered on the queried point.
 */
package com.veltabex.minshengok.personal.activity;

import android.app.Activity;

import com.veltabex.framework.network.ui.BaseTask;
import com.veltabex.minshengok.personal.bean.SearchShopByCoordinateContent;

class NearbyShopQueryCallback extends BaseTask<SearchShopByCoordinateContent> {
    final SelectShopByMapActivity activity;
    final String longitude;
    final String latitude;

    NearbyShopQueryCallback(SelectShopByMapActivity activity, Activity context, String longitude, String latitude) {
        super(context);
        this.activity = activity;
        // The queried coordinates are kept so showShopsOnMap can center the camera on them.
        this.longitude = longitude;
        this.latitude = latitude;
    }

    @Override
    public void onSuccess(SearchShopByCoordinateContent searchShopByCoordinateContent) {
        // A null reply leaves shops and the map untouched; the list is assigned before
        // showShopsOnMap because that method reads it.
        if (searchShopByCoordinateContent != null) {
            activity.shops = searchShopByCoordinateContent.getCommunityShopList();
            activity.showShopsOnMap(longitude, latitude);
        }
    }
}
