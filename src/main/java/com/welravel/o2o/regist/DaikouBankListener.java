/*
 * Handles the bank list reply. The loading view is hidden, then a success replaces the spinner's
 * entries through setBanks, which keeps the Bank objects so that getBank can map a position back;
 * a failure raises handler message 1.
 */
package com.welravel.o2o.regist;

import android.view.View;

import com.welravel.o2o.framework.event.EventListener;
import com.welravel.o2o.message.net.BankListResponse;

/** Fills the binding form's banks. */
class DaikouBankListener extends EventListener<BankListResponse> {
    private final RegBindCardByDaikouActivity host;

    DaikouBankListener(RegBindCardByDaikouActivity host) {
        this.host = host;
    }

    @Override
    public void onEvent(BankListResponse event) {
        host.mViewHolder.getLoadingView().setVisibility(View.GONE);
        if (event.isSuccess()) {
            host.mViewHolder.setBanks(event.getBanks());
        } else {
            host.handler.obtainMessage(1, event.getMessage()).sendToTarget();
        }
    }
}
