/*
 * Debounced click handler that passes a click on its view to the held AllOrderFragment's
 * refresh(), keeping the fragment and its view binder given at construction.
 */
package com.veltabex.minshengok.order.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AllOrderRefreshListener extends DebouncingOnClickListener {
    final AllOrderFragment$$ViewBinder binder;
    final AllOrderFragment fragment;

    AllOrderRefreshListener(AllOrderFragment$$ViewBinder binder, AllOrderFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.refresh();
    }
}
