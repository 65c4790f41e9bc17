/*
 * Debounced click listener that forwards each accepted click to MyScanActivity.gotoMyCode, keeping
 * the view binder and activity it was built with.
 */
package com.veltabex.minshengok.personal.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyCodeClickListener extends DebouncingOnClickListener {
    final MyScanActivity$$ViewBinder binder;
    final MyScanActivity activity;

    MyCodeClickListener(MyScanActivity$$ViewBinder binder, MyScanActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.gotoMyCode();
    }
}
