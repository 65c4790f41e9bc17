/*
 * Third debounced click handler that passes the tapped view to the settings activity's
 * switchByViewOnclick, the same method the other switch listeners use.
 */
package com.veltabex.minshengok.user.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingSwitchClickListener3 extends DebouncingOnClickListener {
  final UserSettingActivity$$ViewBinder viewBinder;
  final UserSettingActivity activity;

  SettingSwitchClickListener3(
    UserSettingActivity$$ViewBinder viewBinder, UserSettingActivity activity) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.switchByViewOnclick(view);
  }
}
