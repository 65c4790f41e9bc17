/*
 * One of four identical ButterKnife tab handlers for ShopOrderFragment. After debouncing, it
 * forwards the clicked view to selectTab, which tells the tabs apart from that view alone.
 */
package com.veltabex.minshengok.order.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShopOrderTabListenerFour extends DebouncingOnClickListener {
    final ShopOrderFragment fragment;
    final ShopOrderFragment$$ViewBinder binder;

    ShopOrderTabListenerFour(ShopOrderFragment$$ViewBinder binder, ShopOrderFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.selectTab(view);
    }
}
