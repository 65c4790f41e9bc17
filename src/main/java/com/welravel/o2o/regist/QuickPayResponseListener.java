/*
 * Hides the loading view. After a successful payment it disables the pay button and keeps a new
 * Countdown timer on the host, whose one-second ticks reach the screen's handler as message 0. A
 * failure reaches that handler as message 1 and is shown there.
 */
package com.welravel.o2o.regist;

import android.view.View;

import com.welravel.o2o.framework.event.EventListener;
import com.welravel.o2o.message.net.QuickPayResponse;

/** The binding amount paid: the bank sends the SMS code, and paying again waits its countdown. */
class QuickPayResponseListener extends EventListener<QuickPayResponse> {
    private final RegBindCardByQuickPayActivity host;

    QuickPayResponseListener(RegBindCardByQuickPayActivity host) {
        this.host = host;
    }

    @Override
    public void onEvent(QuickPayResponse event) {
        host.mViewHolder.getLoadingView().setVisibility(View.GONE);
        if (event.isSuccess()) {
            host.mViewHolder.getPayButton().setEnabled(false);
            host.countdownTimer = Countdown.start(host.handler);
        } else {
            host.handler.obtainMessage(1, event.getMessage()).sendToTarget();
        }
    }
}
