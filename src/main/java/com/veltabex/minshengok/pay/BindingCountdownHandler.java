/*
 * Updates BingdingPayActivity's verify button from countdown messages with what 0, whose obj holds
 * the seconds left.
 */
package com.veltabex.minshengok.pay;

import android.os.Handler;
import android.os.Message;

class BindingCountdownHandler extends Handler {
    final BingdingPayActivity activity;

    BindingCountdownHandler(BingdingPayActivity p) {
        this.activity = p;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                // When obj reads "0", the countdown has ended: the button shows the resend text
                // and becomes clickable again. Any other value, for example 59, shows "59秒".
                if (msg.obj.toString().equalsIgnoreCase("0")) {
                    this.activity.verifyButton.setText("重发验证码");
                    this.activity.verifyButton.setClickable(true);
                    this.activity.verifyButton.setFocusable(true);
                    return;
                } else {
                    this.activity.verifyButton.setText(msg.obj + "秒");
                    return;
                }
            default:
                return;
        }
    }
}
