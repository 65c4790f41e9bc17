/*
 * Reads an insurance payment response by its status codes. Signing results, when present, take
 * precedence over the payment's own code, and "0000" means success.
 */
package com.veltabex.minshengok.pay;

import android.app.Activity;

import com.veltabex.framework.dialog.DialogFactory;
import com.veltabex.framework.network.ui.BaseTask;
import com.veltabex.minshengok.pay.bean.PayInsuranceResponse;

class InsurancePayCallback extends BaseTask<PayInsuranceResponse> {
  final NewCardPayActivity activity;

  final String orderNo;

  final String tradeNo;

  InsurancePayCallback(NewCardPayActivity activity,Activity ac, String orderNo, String tradeNo) {
    super(ac);
    this.activity = activity;
    this.orderNo = orderNo;


    this.tradeNo = tradeNo;
  }

  @Override public void onSuccess(PayInsuranceResponse response) {
    // With signs present, "0000" opens the result screen with status 1 and closes this one, and
    // any other code shows its message in a tip.
    if (response.getData().getSigns() != null) {
      if (response.getData().getSigns().getEc().equals("0000")) {
        PayLauncher.startPayResultActivity(activity, orderNo, 1, tradeNo);
        activity.finish();
      } else {
        DialogFactory.showTip(activity, "温馨提示", response.getData().getSigns().getEm(),
            "确定", new SignErrorDialogListener(this));
      }
    } else {
      // Without signs, only a non-"0000" code shows a tip, and "0000" leaves the screen as it is.
      if (!response.getData().getEc().equals("0000")) {

        DialogFactory.showTip(activity, "温馨提示", response.getData().getEm(),
            "确定", new InsuranceErrorDialogListener(this));
      }
    }
  }
}
