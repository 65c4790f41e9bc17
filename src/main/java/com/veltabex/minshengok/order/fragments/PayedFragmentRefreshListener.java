/*
 * Pull-to-refresh hook for the paid-orders list that passes the fragment's refreshView to
 * orderManager.reloadPayed.
 */
package com.veltabex.minshengok.order.fragments;

import com.veltabex.framework.view.refresh.RefreshCallback;

class PayedFragmentRefreshListener implements RefreshCallback {
    final PayedFragment fragment;

    PayedFragmentRefreshListener(PayedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        this.fragment.orderManager.reloadPayed(this.fragment.refreshView);
    }
}
