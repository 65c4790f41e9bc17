/*
 * Passes every bind reply, success or failure alike, to the quick-pay screen's
 * accessShowBindResult without looking at it, so that method decides how the result is shown.
 */
package com.welravel.o2o.regist;

import com.welravel.o2o.framework.event.EventListener;
import com.welravel.o2o.message.net.QuickPayBindBankResponse;

/** Hands the QuickPayBindBankResponse to its RegBindCardByQuickPayActivity. */
class QuickPayBindBankResponseListener extends EventListener<QuickPayBindBankResponse> {
    private final RegBindCardByQuickPayActivity host;

    QuickPayBindBankResponseListener(RegBindCardByQuickPayActivity host) {
        this.host = host;
    }

    @Override
    public void onEvent(QuickPayBindBankResponse event) {
        RegBindCardByQuickPayActivity.accessShowBindResult(host, event);
    }
}
