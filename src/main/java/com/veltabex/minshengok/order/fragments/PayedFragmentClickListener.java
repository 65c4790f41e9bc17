/*
 * ButterKnife click handler for the paid-orders fragment. Taps that come too close together are
 * dropped, and each accepted tap calls fragment.refresh().
 */
package com.veltabex.minshengok.order.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PayedFragmentClickListener extends DebouncingOnClickListener {
    final PayedFragment fragment;
    final PayedFragment$$ViewBinder binder;

    PayedFragmentClickListener(PayedFragment$$ViewBinder binder, PayedFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.refresh();
    }
}
