/*
 * Handles the reply with the account's card on the withholding binding screen. The loading view is
 * hidden either way, then a success goes to accessShowBankInfo and a failure's message goes to the
 * handler as message 1, which shows an alert.
 */
package com.welravel.o2o.regist;

import android.view.View;

import com.welravel.o2o.framework.event.EventListener;
import com.welravel.o2o.message.net.BankInfoResponse;

/** Fills the binding form with the account's card. */
class DaikouBankInfoListener extends EventListener<BankInfoResponse> {
    private final RegBindCardByDaikouActivity host;

    DaikouBankInfoListener(RegBindCardByDaikouActivity host) {
        this.host = host;
    }

    @Override
    public void onEvent(BankInfoResponse event) {
        host.mViewHolder.getLoadingView().setVisibility(View.GONE);
        if (event.isSuccess()) {
            RegBindCardByDaikouActivity.accessShowBankInfo(host, event);
        } else {
            host.handler.obtainMessage(1, event.getMessage()).sendToTarget();
        }
    }
}
