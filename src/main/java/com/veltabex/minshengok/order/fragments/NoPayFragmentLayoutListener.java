/*
 * Runs a single check after the unpaid-orders list is laid out. When paging has ended, it switches
 * the fragment's footer to its no-more state, then unregisters itself.
 */
package com.veltabex.minshengok.order.fragments;

import android.view.View;
import android.view.ViewTreeObserver;

import cn.soltafen.community.sale.R;

import com.veltabex.minshengok.order.OrderUtils;

class NoPayFragmentLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final NoPayFragment fragment;

    NoPayFragmentLayoutListener(NoPayFragment fragment) {
        this.fragment = fragment;
    }

    @SuppressWarnings("deprecation")
	@Override
    public void onGlobalLayout() {
        // With hasMore false and canLoadMore true, hide the spinner and show the no-more text.
        if (!this.fragment.hasMore && OrderUtils.canLoadMore(this.fragment.lvMyShoppingOrderNopay)) {
            // Both footer children are set before the footer is made visible, so it never appears
            // with the spinner still visible.
            this.fragment.footerView.findViewById(R.id.layout_loading).setVisibility(View.GONE);
            this.fragment.footerView.findViewById(R.id.tv_nomore).setVisibility(View.VISIBLE);
            this.fragment.footerView.setVisibility(View.VISIBLE);
        }
        // This listener is removed on every call, branch taken or not, so it acts only once;
        // otherwise it would run again on each layout pass.
        this.fragment.lvMyShoppingOrderNopay.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
