/*
 * Handles the reply to BingdingPayActivity's SMS-code request, the same way InsuranceSmsCallback
 * does for NewCardPayActivity. A failure unlocks the verify button for a retry; a success keeps
 * the reply in smsResponse and locks the button.
 */
package com.veltabex.minshengok.pay;

import android.app.Activity;

import com.veltabex.framework.request.BaseRequest;
import com.veltabex.framework.network.ui.BaseTask;
import com.veltabex.framework.util.ToastUtil;
import com.veltabex.minshengok.pay.bean.PaySmsResponse;

class StoredCardVerifyCallback extends BaseTask<PaySmsResponse> {
    final BingdingPayActivity activity;

    StoredCardVerifyCallback(BingdingPayActivity activity, Activity hostActivity) {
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
        ToastUtil.showToast(this.activity, "短信发送成功");
        // Started after the button is locked. It gets this callback, whose activity field leads
        // back to the screen.
        new BindingSmsCountdownThread(this).start();
    }
}
