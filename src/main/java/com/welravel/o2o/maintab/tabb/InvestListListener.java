/*
 * Passes each InvestListEvent this listener receives on to the LoanListForInvestFragment given at
 * construction.
 */
package com.welravel.o2o.maintab.tabb;

import com.welravel.o2o.event.net.InvestListEvent;
import com.welravel.o2o.framework.bus.EventListener;

/** Hands the InvestListEvent to its LoanListForInvestFragment. */
class InvestListListener extends EventListener<InvestListEvent> {
    private final LoanListForInvestFragment host;

    InvestListListener(LoanListForInvestFragment host) {
        this.host = host;
    }

    @Override
    public void handleEvent(InvestListEvent event) {
        // There is no filtering here, so every event received reaches handleInvestList whatever
        // its content.
        host.handleInvestList(event);
    }
}
