/*
 * Debounced click handler for the single-product screen's supplier view, which drops rapid repeat
 * taps and, for each tap it accepts, calls openProductListBySupplierId on the activity.
 */
package com.veltabex.minshengok.mall.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SupplierProductClickListener extends DebouncingOnClickListener {
    final SingleProductActivity$$ViewBinder binder;
    final SingleProductActivity activity;

    SupplierProductClickListener(SingleProductActivity$$ViewBinder binder, SingleProductActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.openProductListBySupplierId();
    }
}
