/*
 * Debounced click handler that sends each accepted tap on its bound view to goToEditNick on the
 * user info edit activity.
 */
package com.veltabex.minshengok.user.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditNickClickListener extends DebouncingOnClickListener {
  final UserInfoEditActivity$$ViewBinder viewBinder;
  final UserInfoEditActivity activity;

  EditNickClickListener(
    UserInfoEditActivity$$ViewBinder viewBinder, UserInfoEditActivity activity) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.goToEditNick();
  }
}
