/*
 * Turns a pull-to-refresh into a new locating pass with isFromRefresh true, which skips
 * showLoading and later takes the cached floor request.
 */
package com.veltabex.minshengok.index.fragments;

import com.veltabex.framework.view.refresh.RefreshCallback;

class RefreshListener implements RefreshCallback {

    final MainTabFragment fragment;

    RefreshListener(MainTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.loadLocation(true);
    }

}
