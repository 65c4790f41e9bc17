/*
 * Debounced click listener that forwards each accepted click to ModifyAddressActivity.addAddress,
 * keeping the view binder and activity it was built with.
 */
package com.veltabex.minshengok.personal.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddAddressClickListener extends DebouncingOnClickListener {
    final ModifyAddressActivity$$ViewBinder binder;
    final ModifyAddressActivity activity;

    AddAddressClickListener(ModifyAddressActivity$$ViewBinder binder, ModifyAddressActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.addAddress();
    }
}
