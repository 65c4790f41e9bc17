/*
 * Debounced click listener that passes the clicked view to PasswordManagerActivity.switchByView,
 * so that method receives the view that triggered the click.
 */
package com.veltabex.minshengok.personal.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SwitchViewClickListenerTwo extends DebouncingOnClickListener {
    final PasswordManagerActivity$$ViewBinder binder;
    final PasswordManagerActivity activity;

    SwitchViewClickListenerTwo(PasswordManagerActivity$$ViewBinder binder, PasswordManagerActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.switchByView(view);
    }
}
