/*
 * The disabled send button and the timer stored in host.countdownTimer are undone by
 * RegBindCardByDaikouHandler, which cancels that timer and re-enables the button when its count
 * reaches zero. A failed send goes to the same handler as message 1.
 */
package com.welravel.o2o.regist;

import com.welravel.o2o.framework.event.EventListener;
import com.welravel.o2o.message.net.SendCodeResponse;

/** Starts the SMS code's countdown once it is sent. */
class DaikouSendCodeListener extends EventListener<SendCodeResponse> {
    private final RegBindCardByDaikouActivity host;

    DaikouSendCodeListener(RegBindCardByDaikouActivity host) {
        this.host = host;
    }

    @Override
    public void onEvent(SendCodeResponse event) {
        if (event.isSuccess()) {
            host.mViewHolder.getSendCodeButton().setEnabled(false);
            host.countdownTimer = Countdown.start(host.handler);
        } else {
            host.handler.obtainMessage(1, event.getMessage()).sendToTarget();
        }
    }
}
