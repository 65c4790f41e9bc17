/*
 * Handles a successful credit card payment by toasting, closing the payment screen, opening the
 * success result screen with status 1 and the activity's source, then reporting the trade as paid.
 */
package com.veltabex.minshengok.pay;

import android.app.Activity;

import com.veltabex.framework.util.ToastUtil;
import com.veltabex.framework.network.ui.BaseTask;
import com.veltabex.minshengok.pay.bean.PayResponse;

class CreditPayCallback extends BaseTask<PayResponse> {
  final NewCardPayActivity activity;

  final String orderNo;

  final String tradeNo;

  CreditPayCallback(NewCardPayActivity activity,Activity ac, String orderNo, String tradeNo) {
    super(ac);
    this.activity = activity;
    this.orderNo = orderNo;
    this.tradeNo = tradeNo;
  }

  @Override public void onSuccess(PayResponse response) {
    ToastUtil.showToast(activity, "支付成功");
    // finish() only schedules the close, so the activity can still be the launch context on the
    // next line.
    activity.finish();
    PayLauncher.startPayResultSuccess(activity, orderNo, 1, tradeNo, activity.source);
    //支付回调
    PayLauncher.notifyPayResult(tradeNo, "1");
  }
}
