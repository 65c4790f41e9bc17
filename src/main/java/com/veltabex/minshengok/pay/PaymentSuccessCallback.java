/*
 * Runs when a PayResponse request for BingdingPayActivity succeeds. It shows a success toast,
 * finishes that activity, opens the success result screen and reports the payment result, using
 * the order and payment ids it was built with.
 */
package com.veltabex.minshengok.pay;

import android.app.Activity;

import com.veltabex.framework.network.ui.BaseTask;
import com.veltabex.framework.util.ToastUtil;
import com.veltabex.minshengok.pay.bean.PayResponse;

class PaymentSuccessCallback extends BaseTask<PayResponse> {

    final BingdingPayActivity payActivity;
    final String orderNo;
    final String payId;

    PaymentSuccessCallback(BingdingPayActivity payActivity, Activity activity, String orderNo, String payId) {
        super(activity);
        this.payActivity = payActivity;
        this.orderNo = orderNo;
        this.payId = payId;
    }

    /**
     * The order matters for the caller: the activity is finished before the result screen starts,
     * and the payment id is then reported with the same "1" status passed as the integer 1.
     */
    @Override
    public void onSuccess(PayResponse response) {
        ToastUtil.showToast(payActivity, "支付成功");
        payActivity.finish();
        PayLauncher.startPayResultSuccess(payActivity, orderNo, 1, payId, payActivity.source);
        PayLauncher.notifyPayResult(payId, "1");
    }
}
