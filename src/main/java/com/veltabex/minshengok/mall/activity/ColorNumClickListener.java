/*
 * Debounced click handler for the single-product screen's color and quantity view, which drops
 * rapid repeat taps and, for each accepted tap, calls chooseProductColorNum on the activity.
 */
package com.veltabex.minshengok.mall.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ColorNumClickListener extends DebouncingOnClickListener {
    final SingleProductActivity$$ViewBinder binder;
    final SingleProductActivity activity;

    ColorNumClickListener(SingleProductActivity$$ViewBinder binder, SingleProductActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.chooseProductColorNum();
    }
}
