/*
 * Second debounced click handler that hands the tapped view to switchByViewOnclick on the settings
 * activity, the same method the other switch listeners call.
 */
package com.veltabex.minshengok.user.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingSwitchClickListener2 extends DebouncingOnClickListener {
  final UserSettingActivity$$ViewBinder viewBinder;
  final UserSettingActivity activity;

  SettingSwitchClickListener2(
    UserSettingActivity$$ViewBinder viewBinder, UserSettingActivity activity) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.switchByViewOnclick(view);
  }
}
