/*
 * Debounced click handler for the password manager screen; like its siblings it forwards the
 * clicked view to switchByView on the activity.
 */
package com.veltabex.minshengok.personal.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PasswordSwitchListener2 extends DebouncingOnClickListener {
  final PasswordManagerActivity$$ViewBinder binder;
  final PasswordManagerActivity activity;

  PasswordSwitchListener2(PasswordManagerActivity$$ViewBinder binder, PasswordManagerActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.switchByView(view);
  }
}
