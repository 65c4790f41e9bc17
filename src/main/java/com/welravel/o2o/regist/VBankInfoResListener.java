/*
 * Fills the micro-amount screen's title with the bank and card that the amount went to. The
 * progress bar is hidden in both cases, and a failure goes to the host handler as message 1 for an
 * alert.
 */
package com.welravel.o2o.regist;

import android.view.View;

import com.welravel.o2o.R;
import com.welravel.o2o.event.net.VBankInfoResult;
import com.welravel.o2o.framework.bus.EventListener;

/** Shows the card that the micro-amount went to. */
class VBankInfoResListener extends EventListener<VBankInfoResult> {
    private final RegVAmountActivity host;

    VBankInfoResListener(RegVAmountActivity host) {
        this.host = host;
    }

    @Override
    public void handleEvent(VBankInfoResult event) {
        host.progressBar.setVisibility(View.GONE);
        if (event.isSuccess()) {
            // The title resource takes two format arguments: the bank name first, then the card
            // number.
            host.title_txt.setText(host.getString(R.string.vamount_title, event.getBankName(), event.getCardNo()));
        } else {
            host.mHandler.obtainMessage(1, event.getMessage()).sendToTarget();
        }
    }
}
