/*
 * Handles the reply to changing the bound card on the withholding binding screen. The loading view
 * is hidden either way. On success it posts an OpenVerifyEvent for the spinner's bank and the
 * entered card number and closes the screen; on failure the message goes to the handler as message
 * 1, which shows an alert.
 */
package com.welravel.o2o.regist;

import android.view.View;

import com.welravel.o2o.event.route.OpenVerifyEvent;
import com.welravel.o2o.framework.event.EventBus;
import com.welravel.o2o.framework.event.EventListener;
import com.welravel.o2o.message.net.ModifyBindCardResponse;
import com.welravel.o2o.model.Bank;

/** The bound card changed: on to the new card's micro-amount check. */
class DaikouBankCardListener extends EventListener<ModifyBindCardResponse> {
    private final RegBindCardByDaikouActivity host;

    DaikouBankCardListener(RegBindCardByDaikouActivity host) {
        this.host = host;
    }

    @Override
    public void onEvent(ModifyBindCardResponse event) {
        host.mViewHolder.getLoadingView().setVisibility(View.GONE);
        if (event.isSuccess()) {
            Bank bank = host.mViewHolder.getBank();
            // The 1 and true here differ from the 0 and false that DaikouBindListener posts after
            // a plain bind.
            EventBus.getInstance().post(new OpenVerifyEvent(host, 1, true, bank.getBankName(), host.mViewHolder.getCardNo()));
            host.finishActivityAndNotSetResult();
        } else {
            host.handler.obtainMessage(1, event.getMessage()).sendToTarget();
        }
    }
}
