/*
 * ButterKnife click handler for the unpaid-orders fragment. Taps that come too close together are
 * dropped, and each accepted tap calls fragment.refresh().
 */
package com.veltabex.minshengok.order.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NoPayFragmentClickListener extends DebouncingOnClickListener {
    final NoPayFragment fragment;
    final NoPayFragment$$ViewBinder binder;

    NoPayFragmentClickListener(NoPayFragment$$ViewBinder binder, NoPayFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.refresh();
    }
}
