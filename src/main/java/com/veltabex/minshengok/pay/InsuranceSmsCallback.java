/*
 * Handles the reply to NewCardPayActivity's request for an insurance SMS code. A failure makes the
 * code button clickable again. A success keeps the reply in depositSmsResponse, locks the button,
 * shows a toast and starts a countdown thread.
 */
package com.veltabex.minshengok.pay;

import android.app.Activity;

import com.veltabex.framework.util.ToastUtil;
import com.veltabex.framework.network.ui.BaseTask;
import com.veltabex.framework.request.BaseRequest;
import com.veltabex.minshengok.pay.bean.PaySmsResponse;

class InsuranceSmsCallback extends BaseTask<PaySmsResponse> {
  final NewCardPayActivity activity;

  InsuranceSmsCallback(NewCardPayActivity activity,Activity ac) {
    super(ac);
    this.activity = activity;
  }

  @Override public void onError(BaseRequest request, com.android.volley.VolleyError err) {
    super.onError(request, err);
    // Runs after the base task's own error handling, so the user can ask for a code again.
    activity.paycard_insurance_sms_btn.setClickable(true);
  }

  @Override public void onSuccess(PaySmsResponse data) {
    activity.depositSmsResponse = data;
    activity.paycard_insurance_sms_btn.setClickable(false);
    ToastUtil.showToast(activity.getApplicationContext(), "验证码发送成功！");
    //启动倒计时线程
    InsuranceCountdownThread timeThread = new InsuranceCountdownThread(this);
    timeThread.start();
  }
}
