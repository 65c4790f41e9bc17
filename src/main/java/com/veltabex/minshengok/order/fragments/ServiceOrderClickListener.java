/*
 * ButterKnife click handler for ServiceOrderFragment. DebouncingOnClickListener drops taps that
 * follow too closely, and each accepted tap calls fragment.openGroupOrder().
 */
package com.veltabex.minshengok.order.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ServiceOrderClickListener extends DebouncingOnClickListener {
    final ServiceOrderFragment fragment;
    final ServiceOrderFragment$$ViewBinder binder;

    ServiceOrderClickListener(ServiceOrderFragment$$ViewBinder binder, ServiceOrderFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is not passed on, so every view bound to this listener opens the same
        // thing.
        this.fragment.openGroupOrder();
    }
}
