package com.welravel.o2o.maintab.tabb;

import com.welravel.o2o.framework.bus.EventListener;

/** Reloads the invest list when an investment changed it. */
class InvestStateListener extends EventListener<InvestStateEvent> {
    private final LoanListForInvestFragment host;

    InvestStateListener(LoanListForInvestFragment host) {
        this.host = host;
    }

    @Override
    public void handleEvent(InvestStateEvent event) {
        host.reload();
    }
}
