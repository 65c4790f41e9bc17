package com.veltabex.minshengok.index.fragments;

import com.veltabex.framework.network.ui.BaseTask;
import com.veltabex.framework.network.ui.ErrorHandler;
import com.veltabex.framework.network.ui.LoadingView;
import com.veltabex.minshengok.personal.bean.SearchShopByCoordinateContent;
import com.veltabex.minshengok.user.UserManager;

class ShopLocationCallback extends BaseTask<SearchShopByCoordinateContent> {

    final boolean isFromRefresh;
    final MainTabFragment fragment;

    ShopLocationCallback(MainTabFragment fragment,LoadingView loadingView, ErrorHandler errorHandler, boolean isFromRefresh) {
        super(loadingView, errorHandler);
        this.fragment = fragment;
        this.isFromRefresh = isFromRefresh;
    }

    @Override
    public void onSuccess(SearchShopByCoordinateContent response) {
        // The first shop found is stored as the default, so later loads skip the coordinate
        // lookup. With no shop near, the floors load without one.
        if (response.getCommunityShopList() != null && !response.getCommunityShopList().isEmpty()) {
        String shopId = response.getCommunityShopList().get(0).getCommunityShopId();
        UserManager.setShopId(shopId);
        }

        // Refreshes use the cached floor request, the same as in LocationUpdater.
        if (isFromRefresh) {
            fragment.loadFloorsCached();
        } else {
            fragment.loadFloors();
        }
    }

}
