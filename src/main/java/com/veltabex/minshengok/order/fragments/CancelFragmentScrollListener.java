/*
 * Starts loading the next page of cancelled orders when scrolling comes to rest on the last row.
 */
package com.veltabex.minshengok.order.fragments;

import android.widget.AbsListView;

import com.veltabex.minshengok.order.OrderManager;

class CancelFragmentScrollListener implements AbsListView.OnScrollListener {
    final CancelFragment fragment;

    CancelFragmentScrollListener(CancelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Zero is SCROLL_STATE_IDLE. The count must exceed one page (if pageSize were 20, 21 rows
        // pass and 20 fail), hasMore must be true, and the isCancelledLoading check stops a second
        // request while one is in flight.
        if (scrollState == 0 && view.getLastVisiblePosition() == view.getCount() - 1 && view.getCount() > OrderManager.pageSize && this.fragment.hasMore && !this.fragment.orderManager.isCancelledLoading()) {
            this.fragment.orderManager.loadCancelledNextPage(this.fragment.footerView);
        }
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
