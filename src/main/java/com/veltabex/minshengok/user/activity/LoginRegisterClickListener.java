/*
 * Debounced click handler on the login screen that calls toRegister on the activity for each
 * accepted tap.
 */
package com.veltabex.minshengok.user.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginRegisterClickListener extends DebouncingOnClickListener {
  final LoginActivity$$ViewBinder viewBinder;
  final LoginActivity activity;

  LoginRegisterClickListener(
    LoginActivity$$ViewBinder viewBinder, LoginActivity activity) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.toRegister();
  }
}
