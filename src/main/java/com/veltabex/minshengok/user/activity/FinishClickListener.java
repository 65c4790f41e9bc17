/*
 * Debounced click handler that calls btnFinish on the user info edit activity for each accepted
 * tap, ignoring the view argument.
 */
package com.veltabex.minshengok.user.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FinishClickListener extends DebouncingOnClickListener {
  final UserInfoEditActivity$$ViewBinder viewBinder;
  final UserInfoEditActivity activity;

  FinishClickListener(
    UserInfoEditActivity$$ViewBinder viewBinder, UserInfoEditActivity activity) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.btnFinish();
  }
}
