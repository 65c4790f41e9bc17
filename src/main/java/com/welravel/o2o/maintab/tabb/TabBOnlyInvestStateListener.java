package com.welravel.o2o.maintab.tabb;

import com.welravel.o2o.framework.bus.EventListener;

/** Reloads the invest list when an investment changed it. */
class TabBOnlyInvestStateListener extends EventListener<InvestStateEvent> {
    private final TabBOnlyInvestFragment host;

    TabBOnlyInvestStateListener(TabBOnlyInvestFragment host) {
        this.host = host;
    }

    @Override
    public void handleEvent(InvestStateEvent event) {
        host.loadInvestList();
    }
}
