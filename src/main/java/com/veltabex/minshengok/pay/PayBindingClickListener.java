/*
 * Butter Knife click listener for PayActivity whose doClick calls pay(). The debouncing base class
 * ignores repeat taps that arrive in quick succession.
 */
package com.veltabex.minshengok.pay;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PayBindingClickListener extends DebouncingOnClickListener {
    final PayActivity activity;
    final PayActivity$$ViewBinder binder;


    PayBindingClickListener(final PayActivity$$ViewBinder binder, final PayActivity p) {
        this.binder = binder;
        this.activity = p;
    }

    @Override
    public void doClick(View v) {
        activity.pay();
    }
}
