/*
 * Network callback for the feedback submission. On success it toasts the feedback success string
 * and finishes MyFeedbackActivity. Errors are left to BaseTask's default handling.
 */
package com.veltabex.minshengok.personal.activity;

import android.app.Activity;

import cn.soltafen.community.sale.R;

import com.veltabex.framework.network.ui.BaseTask;
import com.veltabex.framework.util.ToastUtil;
import com.veltabex.minshengok.personal.bean.MyFeedbackResult;

class FeedbackResultCallback extends BaseTask<MyFeedbackResult> {
    final MyFeedbackActivity activity;

    /**
     * The first argument is the screen to toast on and close; the second goes to the BaseTask
     * constructor.
     */
    FeedbackResultCallback(MyFeedbackActivity activity, Activity activity2) {
        super(activity2);
        this.activity = activity;
    }

    @Override
    public void onSuccess(MyFeedbackResult result) {
        ToastUtil.showToast(this.activity, R.string.feedback_commin_success);
        this.activity.finish();
    }
}
