/*
 * Forwards every InvestResponse to the ReleaseTransferActivity given at construction, with no
 * filtering, unlike ListResultListener, which checks the list type.
 */
package com.welravel.o2o.mytransfer;

import com.welravel.o2o.framework.event.EventListener;
import com.welravel.o2o.message.http.InvestResponse;

/** Hands the InvestResponse to its ReleaseTransferActivity. */
class InvestListener extends EventListener<InvestResponse> {
    private final ReleaseTransferActivity host;

    InvestListener(ReleaseTransferActivity host) {
        this.host = host;
    }

    @Override
    public void onEvent(InvestResponse event) {
        host.handleInvestResponse(event);
    }
}
