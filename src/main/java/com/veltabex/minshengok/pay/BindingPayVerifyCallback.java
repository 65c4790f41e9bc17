/*
 * Receives the result of the SMS verification request for BingdingPayActivity. On error, after
 * BaseTask's handling, the verify button becomes clickable again. On success, the response is
 * stored on the activity, the button is locked, a toast is shown, and BindingCountdownThread
 * starts; its final 0 message unlocks the button through the handler.
 */
package com.veltabex.minshengok.pay;

import android.app.Activity;

import com.veltabex.framework.request.BaseRequest;
import com.veltabex.framework.network.ui.BaseTask;
import com.veltabex.framework.util.ToastUtil;
import com.veltabex.minshengok.pay.bean.PaySmsResponse;

class BindingPayVerifyCallback extends BaseTask<PaySmsResponse> {
    final BingdingPayActivity activity;

    BindingPayVerifyCallback(BingdingPayActivity activity, Activity hostActivity) {
        super(hostActivity);
        this.activity = activity;
    }

    @Override
    public void onError(BaseRequest request, com.android.volley.VolleyError error) {
        super.onError(request, error);
        this.activity.verifyButton.setClickable(true);
    }

    @Override
    public void onSuccess(PaySmsResponse result) {
        this.activity.smsResponse = result;
        this.activity.verifyButton.setClickable(false);
        ToastUtil.showToast(this.activity.getApplicationContext(), "验证码发送成功！");
        new BindingCountdownThread(this).start();
    }
}
