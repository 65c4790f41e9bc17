/*
 * Debounced click listener that passes the clicked view to MyCouponsActivity.selectTab, so that
 * method receives the view that triggered the click.
 */
package com.veltabex.minshengok.personal.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CouponsTabClickListenerTwo extends DebouncingOnClickListener {
    final MyCouponsActivity$$ViewBinder binder;
    final MyCouponsActivity activity;

    CouponsTabClickListenerTwo(MyCouponsActivity$$ViewBinder binder, MyCouponsActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.selectTab(view);
    }
}
