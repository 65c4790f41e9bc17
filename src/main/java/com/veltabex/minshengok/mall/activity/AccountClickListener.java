/*
 * Debounced click handler for a view on the single-product screen, which drops rapid repeat taps
 * and, for each tap it accepts, calls openAccount on the activity to begin the account step.
 */
package com.veltabex.minshengok.mall.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AccountClickListener extends DebouncingOnClickListener {
    final SingleProductActivity$$ViewBinder binder;
    final SingleProductActivity activity;

    AccountClickListener(SingleProductActivity$$ViewBinder binder, SingleProductActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.openAccount();
    }
}
