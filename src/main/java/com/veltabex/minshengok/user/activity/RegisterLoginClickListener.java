/*
 * Debounced click handler on the registration screen that calls login on the activity for each
 * accepted tap.
 */
package com.veltabex.minshengok.user.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterLoginClickListener extends DebouncingOnClickListener {
  final RegisterActivity$$ViewBinder viewBinder;
  final RegisterActivity activity;

  RegisterLoginClickListener(
    RegisterActivity$$ViewBinder viewBinder, RegisterActivity activity) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.login();
  }
}
