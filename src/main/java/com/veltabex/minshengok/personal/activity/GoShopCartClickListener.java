/*
 * Debounced click listener that forwards each accepted click to MyCollectActivity.goShopCart,
 * keeping the view binder and activity it was built with.
 */
package com.veltabex.minshengok.personal.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GoShopCartClickListener extends DebouncingOnClickListener {
    final MyCollectActivity$$ViewBinder binder;
    final MyCollectActivity activity;

    GoShopCartClickListener(MyCollectActivity$$ViewBinder binder, MyCollectActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.goShopCart();
    }
}
