/*
 * Starts loading the next page of all orders when scrolling comes to rest on the last row.
 */
package com.veltabex.minshengok.order.fragments;

import android.widget.AbsListView;

import com.veltabex.minshengok.order.OrderManager;

class AllOrderScrollListener implements AbsListView.OnScrollListener {
    final AllOrderFragment fragment;

    AllOrderScrollListener(AllOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Zero is SCROLL_STATE_IDLE. The list must also hold more than one page (if pageSize were
        // 20, 21 rows pass and 20 do not), the fragment must have more, and no load may be
        // running, which prevents duplicate requests.
        if (scrollState == 0 && view.getLastVisiblePosition() == view.getCount() - 1 && view.getCount() > OrderManager.pageSize && this.fragment.hasMore && !this.fragment.orderManager.isAllLoading()) {
            this.fragment.orderManager.loadAllNextPage(this.fragment.footerView);
        }
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
