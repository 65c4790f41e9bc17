/*
 * Receives the coordinate search reply for the shop selection screen and hands its shop list to
 * renderNearbyShops.
 */
package com.veltabex.minshengok.personal.activity;

import android.app.Activity;

import com.veltabex.framework.network.ui.BaseTask;
import com.veltabex.minshengok.personal.bean.SearchShopByCoordinateContent;

class NearbyShopCallback extends BaseTask<SearchShopByCoordinateContent> {
    final SelectShopActivity activity;

    NearbyShopCallback(SelectShopActivity activity, Activity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(SearchShopByCoordinateContent searchShopByCoordinateContent) {
        // A null reply, a null list or an empty list is skipped, so the screen keeps whatever it
        // showed before.
        if (searchShopByCoordinateContent != null && searchShopByCoordinateContent.getCommunityShopList() != null && !searchShopByCoordinateContent.getCommunityShopList().isEmpty()) {
            activity.renderNearbyShops(searchShopByCoordinateContent.getCommunityShopList());
        }
    }
}
