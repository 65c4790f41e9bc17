/*
 * Updates the bank SMS button from countdown messages with what 0. A count of 0 restores a
 * clickable, focusable resend label, and any other count is shown as seconds left.
 */
package com.veltabex.minshengok.pay;

import android.os.Handler;
import android.os.Message;

class BankSmsHandler extends Handler {
  final NewCardPayActivity activity;

  BankSmsHandler(NewCardPayActivity activity) {
    this.activity = activity;
  }

  @Override public void handleMessage(Message msg) {
    super.handleMessage(msg);
    switch (msg.what) {
      case 0:
        // obj is compared as text, so the boxed Integer 0 matches "0".
        if (msg.obj.toString().equalsIgnoreCase("0")) {
          activity.paycard_bank_sms_btn.setText("重发验证码");
          activity.paycard_bank_sms_btn.setClickable(true);
          activity.paycard_bank_sms_btn.setFocusable(true);
        } else {
          activity.paycard_bank_sms_btn.setText(msg.obj+"秒");
        }
        break;
      default:
        break;
    }
  }
}
