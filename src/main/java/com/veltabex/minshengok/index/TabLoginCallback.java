/*
 * Remembers the tab view clicked behind the login check and selects it in HomeActivity when login
 * succeeds; a cancelled login does nothing, leaving the current tab selected.
 */
package com.veltabex.minshengok.index;

import android.view.View;

import com.veltabex.minshengok.user.UserCallback;
import com.veltabex.minshengok.user.bean.User;

class TabLoginCallback implements UserCallback {
  final HomeActivity homeActivity;
  final View tabView;

  TabLoginCallback(HomeActivity homeActivity, View tab5) {
    this.homeActivity = homeActivity;
    this.tabView = tab5;
  }

  @Override
  public void onSuccess(User user) {
    homeActivity.selectTab(tabView);
  }

  @Override
  public void onCancel() {}
}
