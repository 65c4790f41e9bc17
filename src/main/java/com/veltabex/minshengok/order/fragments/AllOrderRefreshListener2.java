/*
 * Pull-to-refresh hook for the all-orders list that hands the fragment's refreshView to
 * orderManager.reloadAll.
 */
package com.veltabex.minshengok.order.fragments;

import com.veltabex.framework.view.refresh.RefreshCallback;

class AllOrderRefreshListener2 implements RefreshCallback {
    final AllOrderFragment fragment;

    AllOrderRefreshListener2(AllOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        this.fragment.orderManager.reloadAll(this.fragment.refreshView);
    }
}
