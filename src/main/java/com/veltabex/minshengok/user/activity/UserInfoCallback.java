/*
 * Receives the user info reply for the edit screen and hands the result directly to the activity's
 * showUserInfo for display.
 */
package com.veltabex.minshengok.user.activity;

import android.app.Activity;

import com.veltabex.framework.network.ui.BaseTask;
import com.veltabex.minshengok.user.bean.UserInfoResult;

class UserInfoCallback extends BaseTask<UserInfoResult> {
    final UserInfoEditActivity activity;

    UserInfoCallback(UserInfoEditActivity activity, Activity base) {
        super(base);
        this.activity = activity;
    }

    @Override
    public void onSuccess(UserInfoResult result) {
        activity.showUserInfo(result);
    }
}
