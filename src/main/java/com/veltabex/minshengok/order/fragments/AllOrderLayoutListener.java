package com.veltabex.minshengok.order.fragments;

import android.view.ViewTreeObserver;

import cn.soltafen.community.sale.R;

import com.veltabex.minshengok.order.OrderUtils;

/**
 * One-shot check, made once the all-orders list has been laid out.
 */
class AllOrderLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final AllOrderFragment fragment;

    AllOrderLayoutListener(AllOrderFragment fragment) {
        this.fragment = fragment;
    }

    @SuppressWarnings("deprecation")
	@Override
    public void onGlobalLayout() {
        // With hasMore false and canLoadMore true, hide the spinner (8, GONE) and show the no-more
        // text (0, VISIBLE).
        if (!this.fragment.hasMore && OrderUtils.canLoadMore(this.fragment.lvMyShoppingOrderAll)) {
            this.fragment.footerView.findViewById(R.id.layout_loading).setVisibility(8);
            this.fragment.footerView.findViewById(R.id.tv_nomore).setVisibility(0);
            this.fragment.footerView.setVisibility(0);
        }
        // Unregisters itself, so this runs after the first layout only.
        this.fragment.lvMyShoppingOrderAll.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
