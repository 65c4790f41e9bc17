/*
 * After hiding the progress bar, a successful reply first marks the pay password as set in
 * UserManager and then closes the screen through finishActivityAndSetResultOK. A failure is shown
 * through handler message 1 and the screen stays open.
 */
package com.welravel.o2o.regist;

import android.view.View;

import com.welravel.o2o.event.net.PayPwdResult;
import com.welravel.o2o.framework.bus.EventListener;
import com.welravel.o2o.user.UserManager;

/** The pay password set: the session knows it, and the screen closes. */
class PayPwdPayResListener extends EventListener<PayPwdResult> {
    private final RegPayPwdActivity host;

    PayPwdPayResListener(RegPayPwdActivity host) {
        this.host = host;
    }

    @Override
    public void handleEvent(PayPwdResult event) {
        host.progressBar.setVisibility(View.GONE);
        if (event.isSuccess()) {
            UserManager.getInstance().setPayPwdSet(true);
            host.finishActivityAndSetResultOK(null);
        } else {
            host.handler.obtainMessage(1, event.getMessage()).sendToTarget();
        }
    }
}
