/*
 * Handles the insurance check response for BingdingPayActivity. When the data holds a signs block
 * and its ec is "0000", the result screen opens with result 1 and the activity closes. Any other
 * ec there shows its em text in a tip dialog. Without signs, a non-"0000" top-level ec shows the
 * top-level em, and a "0000" does nothing here.
 */
package com.veltabex.minshengok.pay;

import android.app.Activity;

import com.veltabex.framework.dialog.DialogFactory;
import com.veltabex.framework.network.ui.BaseTask;
import com.veltabex.minshengok.pay.bean.PayInsuranceResponse;

class InsuranceCheckCallback extends BaseTask<PayInsuranceResponse> {
    final BingdingPayActivity activity;
    final String amount;
    final String outTradeNo;

    InsuranceCheckCallback(BingdingPayActivity activity, Activity hostActivity, String amount, String outTradeNo) {
        super(hostActivity);
        this.activity = activity;
        this.amount = amount;
        this.outTradeNo = outTradeNo;
    }

    @Override
    public void onSuccess(PayInsuranceResponse result) {
        if (result.getData().getSigns() != null) {
            if (result.getData().getSigns().getEc().equals("0000")) {
                PayLauncher.startPayResultActivity(this.activity, this.amount, 1, this.outTradeNo);
                this.activity.finish();
            } else {
                // Both tip dialogs get listeners whose onClick is empty, so pressing the confirm
                // button triggers no further step.
                DialogFactory.showTip(this.activity, "温馨提示", result.getData().getSigns().getEm(), "确定", new InsuranceSignDialogListener(this));
            }
        } else if (!result.getData().getEc().equals("0000")) {
            DialogFactory.showTip(this.activity, "温馨提示", result.getData().getEm(), "确定", new InsuranceErrorDialogListener2(this));
        }
    }
}
