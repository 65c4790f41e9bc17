/*
 * Receives the result of the SMS code request for NewCardPayActivity. On error, after BaseTask's
 * handling, paycard_credit_sms_btn becomes clickable again. On success, the response is kept in
 * creditSmsResponse, the button is locked, a toast confirms the send, and NewCardCountdownThread
 * starts the countdown.
 */
package com.veltabex.minshengok.pay;

import android.app.Activity;

import com.veltabex.framework.request.BaseRequest;
import com.veltabex.framework.network.ui.BaseTask;
import com.veltabex.framework.util.ToastUtil;
import com.veltabex.minshengok.pay.bean.PaySmsResponse;

class NewCardSmsCallback extends BaseTask<PaySmsResponse> {
    final NewCardPayActivity activity;

    NewCardSmsCallback(NewCardPayActivity activity, Activity hostActivity) {
        super(hostActivity);
        this.activity = activity;
    }

    @Override
    public void onError(BaseRequest request, com.android.volley.VolleyError error) {
        super.onError(request, error);
        activity.paycard_credit_sms_btn.setClickable(true);
    }

    @Override
    public void onSuccess(PaySmsResponse result) {
        activity.creditSmsResponse = result;
        activity.paycard_credit_sms_btn.setClickable(false);
        ToastUtil.showToast(activity.getApplicationContext(), "验证码发送成功！");
        new NewCardCountdownThread(this).start();
    }
}
