/*
 * Debounced click handler that passes the tapped view itself to switchByViewOnclick on the
 * settings activity, so the activity receives which view was clicked.
 */
package com.veltabex.minshengok.user.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingSwitchClickListener extends DebouncingOnClickListener {
  final UserSettingActivity$$ViewBinder viewBinder;
  final UserSettingActivity activity;

  SettingSwitchClickListener(
    UserSettingActivity$$ViewBinder viewBinder, UserSettingActivity activity) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.switchByViewOnclick(view);
  }
}
