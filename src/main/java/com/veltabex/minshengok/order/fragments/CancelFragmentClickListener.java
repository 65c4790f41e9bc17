/*
 * ButterKnife click handler for the cancelled-orders fragment. Taps that come too close together
 * are dropped, and each accepted tap calls fragment.refresh().
 */
package com.veltabex.minshengok.order.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CancelFragmentClickListener extends DebouncingOnClickListener {
    final CancelFragment fragment;
    final CancelFragment$$ViewBinder binder;

    CancelFragmentClickListener(CancelFragment$$ViewBinder binder, CancelFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.refresh();
    }
}
