/*
 * Debounced click handler for the single-product screen's add-to-cart view, which drops rapid
 * repeat taps and, for each tap it accepts, calls addShopCart on the activity.
 */
package com.veltabex.minshengok.mall.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddShopCartClickListener extends DebouncingOnClickListener {
    final SingleProductActivity$$ViewBinder binder;
    final SingleProductActivity activity;

    AddShopCartClickListener(SingleProductActivity$$ViewBinder binder, SingleProductActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.addShopCart();
    }
}
