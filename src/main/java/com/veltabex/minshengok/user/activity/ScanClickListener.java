/*
 * Debounced click handler that calls gotoMyScan on the user info edit activity for each accepted
 * tap.
 */
package com.veltabex.minshengok.user.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ScanClickListener extends DebouncingOnClickListener {
  final UserInfoEditActivity$$ViewBinder viewBinder;
  final UserInfoEditActivity activity;

  ScanClickListener(
    UserInfoEditActivity$$ViewBinder viewBinder, UserInfoEditActivity activity) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.gotoMyScan();
  }
}
