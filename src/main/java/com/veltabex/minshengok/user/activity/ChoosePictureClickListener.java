/*
 * Debounced click handler for the user info edit screen: each accepted tap calls
 * showChoosePictureDialog on the activity it was built with, and rapid repeat taps are filtered by
 * the base class.
 */
package com.veltabex.minshengok.user.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChoosePictureClickListener extends DebouncingOnClickListener {
  final UserInfoEditActivity$$ViewBinder viewBinder;
  final UserInfoEditActivity activity;

  ChoosePictureClickListener(
    UserInfoEditActivity$$ViewBinder viewBinder, UserInfoEditActivity activity) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.showChoosePictureDialog();
  }
}
