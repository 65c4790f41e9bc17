/*
 * On a sent code the button is disabled and a Countdown timer is kept on the host. PayPwdHandler
 * cancels that timer and re-enables the button when the count runs out. A failed send goes to
 * handler message 1.
 */
package com.welravel.o2o.regist;

import com.welravel.o2o.event.net.PayPwdSmsResult;
import com.welravel.o2o.framework.bus.EventListener;

/** Starts the SMS code's countdown once it is sent. */
class PayPwdSmsResListener extends EventListener<PayPwdSmsResult> {
    private final RegPayPwdActivity host;

    PayPwdSmsResListener(RegPayPwdActivity host) {
        this.host = host;
    }

    @Override
    public void handleEvent(PayPwdSmsResult event) {
        if (event.isSuccess()) {
            host.getVerifyCodeBtn.setEnabled(false);
            host.countdownTimer = Countdown.start(host.handler);
        } else {
            host.handler.obtainMessage(1, event.getMessage()).sendToTarget();
        }
    }
}
