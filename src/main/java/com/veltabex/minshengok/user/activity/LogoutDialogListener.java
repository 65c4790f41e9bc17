/*
 * Dialog button listener that logs out: it clears the stored user, finishes every tracked
 * activity, and then opens the home tab.
 */
package com.veltabex.minshengok.user.activity;

import android.content.DialogInterface;

import com.veltabex.framework.application.BaseApplication;
import com.veltabex.minshengok.index.HomeNavigator;
import com.veltabex.minshengok.user.UserManager;

class LogoutDialogListener implements DialogInterface.OnClickListener {
    final UserSettingActivity activity;

    LogoutDialogListener(UserSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        UserManager.clearUser();
        BaseApplication.finishAllActivities();
        // The settings activity has only been asked to finish at this point, so it can still serve
        // as the launch context here.
        HomeNavigator.startHomeTab(activity);
    }
}
