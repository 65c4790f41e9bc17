/*
 * Passes each InvestListEvent this listener receives on to the TabBOnlyInvestFragment given at
 * construction.
 */
package com.welravel.o2o.maintab.tabb;

import com.welravel.o2o.event.net.InvestListEvent;
import com.welravel.o2o.framework.bus.EventListener;

/** Hands the InvestListEvent to its TabBOnlyInvestFragment. */
class TabBOnlyInvestListListener extends EventListener<InvestListEvent> {
    private final TabBOnlyInvestFragment host;

    TabBOnlyInvestListListener(TabBOnlyInvestFragment host) {
        this.host = host;
    }

    @Override
    public void handleEvent(InvestListEvent event) {
        // There is no filtering here, so every event received reaches handleInvestList whatever
        // its content.
        host.handleInvestList(event);
    }
}
