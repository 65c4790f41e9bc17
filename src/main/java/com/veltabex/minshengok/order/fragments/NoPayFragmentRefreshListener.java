/*
 * Pull-to-refresh hook for the unpaid-orders list that passes the fragment's refreshView to
 * orderManager.reloadNoPay.
 */
package com.veltabex.minshengok.order.fragments;

import com.veltabex.framework.view.refresh.RefreshCallback;

class NoPayFragmentRefreshListener implements RefreshCallback {
    final NoPayFragment fragment;

    NoPayFragmentRefreshListener(NoPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        this.fragment.orderManager.reloadNoPay(this.fragment.refreshView);
    }
}
