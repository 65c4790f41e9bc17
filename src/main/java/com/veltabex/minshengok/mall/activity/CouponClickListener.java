/*
 * Debounced click handler for the single-product screen's coupon view, which drops rapid repeat
 * taps and, for each tap it accepts, calls showCoupon on the activity to list them.
 */
package com.veltabex.minshengok.mall.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CouponClickListener extends DebouncingOnClickListener {
    final SingleProductActivity$$ViewBinder binder;
    final SingleProductActivity activity;

    CouponClickListener(SingleProductActivity$$ViewBinder binder, SingleProductActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.showCoupon();
    }
}
