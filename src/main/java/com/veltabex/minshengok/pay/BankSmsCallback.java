/*
 * Handles the reply to a bank SMS code request. On success it keeps the response in
 * depositSmsResponse, locks the send button and starts a countdown thread. On error it unlocks the
 * button so the user can ask again.
 */
package com.veltabex.minshengok.pay;

import android.app.Activity;

import com.veltabex.framework.util.ToastUtil;
import com.veltabex.framework.network.ui.BaseTask;
import com.veltabex.framework.request.BaseRequest;
import com.veltabex.minshengok.pay.bean.PaySmsResponse;

class BankSmsCallback extends BaseTask<PaySmsResponse> {
  final NewCardPayActivity activity;

  BankSmsCallback(NewCardPayActivity activity,Activity ac) {
    super(ac);
    this.activity = activity;
  }

  @Override public void onError(BaseRequest request, com.android.volley.VolleyError err) {
    super.onError(request, err);
    activity.paycard_bank_sms_btn.setClickable(true);
  }

  @Override public void onSuccess(PaySmsResponse data) {
    activity.depositSmsResponse = data;
    activity.paycard_bank_sms_btn.setClickable(false);
    ToastUtil.showToast(activity.getApplicationContext(), "验证码发送成功！");
    //启动倒计时线程
    BankCountdownThread timeThread = new BankCountdownThread(this);
    timeThread.start();
  }
}
