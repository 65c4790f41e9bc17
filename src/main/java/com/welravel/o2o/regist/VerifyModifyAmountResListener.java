/*
 * Turns the micro-amount check of a changed card into a handler message. Success sends message 2
 * with action 4, which the handler passes on unless the user's auth level was still below 3. A
 * failure sends message 1 with its text.
 */
package com.welravel.o2o.regist;

import com.welravel.o2o.event.net.VerifyModifyAmountResult;
import com.welravel.o2o.framework.bus.EventListener;

/** The micro-amount checked: the card is changed (success, action 4). */
class VerifyModifyAmountResListener extends EventListener<VerifyModifyAmountResult> {
    private final RegVAmountActivity host;

    VerifyModifyAmountResListener(RegVAmountActivity host) {
        this.host = host;
    }

    @Override
    public void handleEvent(VerifyModifyAmountResult event) {
        if (event.isSuccess()) {
            host.mHandler.obtainMessage(2, 4).sendToTarget();
        } else {
            host.mHandler.obtainMessage(1, event.getMessage()).sendToTarget();
        }
    }
}
