/*
 * Debounced click handler on the password reset screen that calls the activity's login method for
 * each accepted tap.
 */
package com.veltabex.minshengok.user.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ResetLoginClickListener extends DebouncingOnClickListener {
  final ResetLoginPsdActivity$$ViewBinder viewBinder;
  final ResetLoginPsdActivity activity;

  ResetLoginClickListener(
    ResetLoginPsdActivity$$ViewBinder viewBinder, ResetLoginPsdActivity activity) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.login();
  }
}
