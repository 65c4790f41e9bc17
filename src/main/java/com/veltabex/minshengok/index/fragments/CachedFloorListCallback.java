/*
 * Handles the floor-list reply for the refresh path: it marks the request for caching before it
 * starts and, on success, stores the result in the fragment's floorList and rebuilds the floor
 * views through showFloors.
 */
package com.veltabex.minshengok.index.fragments;

import com.veltabex.framework.request.BaseRequest;
import com.veltabex.framework.network.ui.BaseTask;
import com.veltabex.framework.network.ui.ErrorHandler;
import com.veltabex.framework.network.ui.LoadingView;
import com.veltabex.minshengok.index.bean.IndexFloorListResult;

class CachedFloorListCallback extends BaseTask<IndexFloorListResult> {

    final MainTabFragment fragment;

    CachedFloorListCallback(MainTabFragment fragment, LoadingView loadingView, ErrorHandler errorHandler) {
        super(loadingView, errorHandler);
        this.fragment = fragment;
    }

    @Override
    public void onStart(BaseRequest<IndexFloorListResult> request) {
        // The flag is set before super.onStart hands the request on to the base task.
        request.setShouldCache(true);
        super.onStart(request);
    }

    @Override
    public void onSuccess(BaseRequest<IndexFloorListResult> request, IndexFloorListResult response) {
        fragment.floorList = response;
        fragment.showFloors(response);
    }

}
