/*
 * Pull-to-refresh hook for the cancelled-orders list that passes the fragment's refreshView to
 * orderManager.reloadCancelled.
 */
package com.veltabex.minshengok.order.fragments;

import com.veltabex.framework.view.refresh.RefreshCallback;

class CancelFragmentRefreshListener implements RefreshCallback {
    final CancelFragment fragment;

    CancelFragmentRefreshListener(CancelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        this.fragment.orderManager.reloadCancelled(this.fragment.refreshView);
    }
}
