/*
 * Passes each LoanQueryResult this listener receives on to the LoanListForInvestFragment given at
 * construction.
 */
package com.welravel.o2o.maintab.tabb;

import com.welravel.o2o.framework.bus.EventListener;
import com.welravel.o2o.loan.LoanQueryResult;

/** Hands the LoanQueryResult to its LoanListForInvestFragment. */
class LoanQueryListener extends EventListener<LoanQueryResult> {
    private final LoanListForInvestFragment host;

    LoanQueryListener(LoanListForInvestFragment host) {
        this.host = host;
    }

    @Override
    public void handleEvent(LoanQueryResult event) {
        // There is no filtering here, so every result received reaches handleLoanQuery whatever
        // its content.
        host.handleLoanQuery(event);
    }
}
