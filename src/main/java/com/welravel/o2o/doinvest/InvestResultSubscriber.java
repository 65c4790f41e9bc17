/*
 * Passes each InvestResponse it receives, unchanged, to InvestActivity.handleInvestResponse
 * through the bus framework's callback.
 */
package com.welravel.o2o.doinvest;

import com.welravel.o2o.framework.bus.EventListener;
import com.welravel.o2o.message.http.InvestResponse;

/** Hands the InvestResponse to its InvestActivity. */
class InvestResultSubscriber extends EventListener<InvestResponse> {
    /**
     * Set once; every event goes to this activity.
     */
    private final InvestActivity host;

    InvestResultSubscriber(InvestActivity host) {
        this.host = host;
    }

    @Override
    public void handleEvent(InvestResponse event) {
        host.handleInvestResponse(event);
    }
}
