/*
 * Handles the bind-card reply on the withholding binding screen. The loading view is hidden either
 * way. A success posts an OpenVerifyEvent built from the spinner's chosen bank and the entered
 * card number, then finishes this screen; a failure sends its message to the handler as message 1,
 * which shows it as an alert.
 */
package com.welravel.o2o.regist;

import android.view.View;

import com.welravel.o2o.event.route.OpenVerifyEvent;
import com.welravel.o2o.framework.event.EventBus;
import com.welravel.o2o.framework.event.EventListener;
import com.welravel.o2o.message.net.BindCardResponse;
import com.welravel.o2o.model.Bank;

/** A card bound: on to its micro-amount check. */
class DaikouBindListener extends EventListener<BindCardResponse> {
    private final RegBindCardByDaikouActivity host;

    DaikouBindListener(RegBindCardByDaikouActivity host) {
        this.host = host;
    }

    @Override
    public void onEvent(BindCardResponse event) {
        host.mViewHolder.getLoadingView().setVisibility(View.GONE);
        if (event.isSuccess()) {
            Bank bank = host.mViewHolder.getBank();
            EventBus.getInstance().post(new OpenVerifyEvent(host, 0, false, bank.getBankName(), host.mViewHolder.getCardNo()));
            host.finishActivityAndNotSetResult();
        } else {
            host.handler.obtainMessage(1, event.getMessage()).sendToTarget();
        }
    }
}
