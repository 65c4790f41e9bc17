/*
 * Handles the setup reply of the pay password screen. The progress bar is hidden either way. On
 * success the need-code flag is stored on the host, the code row is shown or hidden to match, and
 * the phone is filled in; a failure goes to handler message 1.
 */
package com.welravel.o2o.regist;

import android.view.View;

import com.welravel.o2o.event.net.PayPwdInitResult;
import com.welravel.o2o.framework.bus.EventListener;

/** Shows whether the pay password needs an SMS code, and its phone. */
class PayPwdInitResListener extends EventListener<PayPwdInitResult> {
    private final RegPayPwdActivity host;

    PayPwdInitResListener(RegPayPwdActivity host) {
        this.host = host;
    }

    @Override
    public void handleEvent(PayPwdInitResult event) {
        host.progressBar.setVisibility(View.GONE);
        if (event.isSuccess()) {
            host.needVcode = event.isNeedVcode();
            host.vcodeContainer.setVisibility(host.needVcode ? View.VISIBLE : View.GONE);
            host.mobileTxt.setText(event.getMobile());
        } else {
            host.handler.obtainMessage(1, event.getMessage()).sendToTarget();
        }
    }
}
