/*
 * Debounced click handler that calls openAddress on the user info edit activity for each accepted
 * tap on its view.
 */
package com.veltabex.minshengok.user.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OpenAddressClickListener extends DebouncingOnClickListener {
  final UserInfoEditActivity$$ViewBinder viewBinder;
  final UserInfoEditActivity activity;

  OpenAddressClickListener(
    UserInfoEditActivity$$ViewBinder viewBinder, UserInfoEditActivity activity) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.openAddress();
  }
}
