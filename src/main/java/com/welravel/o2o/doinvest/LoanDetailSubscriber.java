/*
 * Passes each LoanDetailResponse it receives, unchanged, to InvestActivity.handleLoanDetail
 * through the bus framework's callback.
 */
package com.welravel.o2o.doinvest;

import com.welravel.o2o.framework.bus.EventListener;
import com.welravel.o2o.message.http.LoanDetailResponse;

/** Hands the LoanDetailResponse to its InvestActivity. */
class LoanDetailSubscriber extends EventListener<LoanDetailResponse> {
    /**
     * Set once; every event goes to this activity.
     */
    private final InvestActivity host;

    LoanDetailSubscriber(InvestActivity host) {
        this.host = host;
    }

    @Override
    public void handleEvent(LoanDetailResponse event) {
        host.handleLoanDetail(event);
    }
}
