/*
 * Handles the reply to a nickname change request made from the nickname edit screen.
 */
package com.veltabex.minshengok.user.activity;

import android.app.Activity;

import com.veltabex.framework.event.EventManager;
import com.veltabex.framework.network.ui.BaseTask;
import com.veltabex.framework.util.ToastUtil;
import com.veltabex.minshengok.user.event.TextEvent;
import com.veltabex.minshengok.user.bean.EditNickResult;

class EditNickCallback extends BaseTask<EditNickResult> {
    final EditNickActivity activity;

    EditNickCallback(EditNickActivity activity, Activity base) {
        super(base);
        this.activity = activity;
    }

    @Override
    public void onSuccess(EditNickResult result) {

        // On success it shows a toast, posts the activity's nick field in a TextEvent so
        // subscribers can update, and then closes the screen. Otherwise it shows a failure toast
        // and leaves the screen open so the user can save again.
        if (result.isSucess()) {
            ToastUtil.showToast(activity, "昵称修改成功！");

            TextEvent textEvent= new TextEvent();
            textEvent.setText(activity.nick);
           EventManager.getInstance().post(textEvent);
            activity.finish();
        } else {
            ToastUtil.showToast(activity, "昵称修改失败，请重新保存。。");
        }
    }
}
