/*
 * Butter Knife click listener that forwards taps to PayResultActivity.clickRightButton. The
 * debouncing base class ignores a tap that comes right after another.
 */
package com.veltabex.minshengok.pay;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ResultRightClickAction extends DebouncingOnClickListener {
    final PayResultActivity activity;
    final PayResultActivity$$ViewBinder binder;

    ResultRightClickAction(PayResultActivity$$ViewBinder binder, PayResultActivity p) {
        this.binder = binder;
        this.activity = p;
    }

    @Override
    public void doClick(View v) {
        activity.clickRightButton();
    }
}
