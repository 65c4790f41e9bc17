/*
 * Handles the avatar upload reply: it shows the returned icon URL in the edit screen's head image
 * and posts the same URL in a ValueEvent so other subscribers can refresh.
 */
package com.veltabex.minshengok.user.activity;

import android.app.Activity;

import com.veltabex.framework.event.EventManager;
import com.veltabex.framework.network.ui.BaseTask;
import com.veltabex.minshengok.user.event.ValueEvent;
import com.veltabex.minshengok.user.bean.UploadUserHeadResult;

class UploadHeadCallback extends BaseTask<UploadUserHeadResult> {
    final UserInfoEditActivity activity;

    UploadHeadCallback(UserInfoEditActivity activity, Activity base) {
        super(base);
        this.activity = activity;
    }

    @Override
    public void onSuccess(UploadUserHeadResult uploadUserHeadResult) {
        activity.ivUserHead.setURI(uploadUserHeadResult.getIconUrl());
        ValueEvent valueEvent=new ValueEvent(uploadUserHeadResult.getIconUrl());
        EventManager.getInstance().post(valueEvent);
    }

}
