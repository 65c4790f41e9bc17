/*
 * Handles the answer to dropping a pending card binding from the micro-amount screen. On success
 * it posts a jump back to card binding and closes this screen. A failure goes to the host handler
 * as message 1.
 */
package com.welravel.o2o.regist;

import android.view.View;

import com.welravel.o2o.event.net.ResetBindRequest;
import com.welravel.o2o.event.page.BindCardJumpEvent;
import com.welravel.o2o.framework.bus.EventBus;
import com.welravel.o2o.framework.bus.EventListener;

/** The card binding dropped: back to binding a card. */
class VAmountBackListener extends EventListener<ResetBindRequest.Result> {
    private final RegVAmountActivity host;

    VAmountBackListener(RegVAmountActivity host) {
        this.host = host;
    }

    @Override
    public void handleEvent(ResetBindRequest.Result event) {
        // Handles only one answer: it unregisters before doing anything else, so a later result
        // cannot reach this screen again.
        EventBus.getInstance().unregister(this);
        host.progressBar.setVisibility(View.GONE);
        if (event.isSuccess()) {
            EventBus.getInstance().post(new BindCardJumpEvent(host, 0, false));
            host.finishActivityAndNotSetResult();
        } else {
            host.mHandler.obtainMessage(1, event.getMessage()).sendToTarget();
        }
    }
}
