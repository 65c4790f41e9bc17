/*
 * Turns the micro-amount check of a new card into a handler message: success sends message 2 with
 * action 3, and a failure sends message 1 with the server's text. The progress bar is left to the
 * handler, which hides it.
 */
package com.welravel.o2o.regist;

import com.welravel.o2o.event.net.VerifyAmountResult;
import com.welravel.o2o.framework.bus.EventListener;

/** The micro-amount checked: the card is bound (success, action 3). */
class VerifyAmountResListener extends EventListener<VerifyAmountResult> {
    private final RegVAmountActivity host;

    VerifyAmountResListener(RegVAmountActivity host) {
        this.host = host;
    }

    @Override
    public void handleEvent(VerifyAmountResult event) {
        if (event.isSuccess()) {
            host.mHandler.obtainMessage(2, 3).sendToTarget();
        } else {
            host.mHandler.obtainMessage(1, event.getMessage()).sendToTarget();
        }
    }
}
