/*
 * Forwards each PrizeListResult from the bus to the PrizeListActivity given at construction;
 * onListResult on that activity does all the handling.
 */
package com.welravel.o2o.lottery;

import com.welravel.o2o.event.net.PrizeListResult;
import com.welravel.o2o.framework.bus.EventListener;

/** Hands the PrizeListResult to its PrizeListActivity. */
class PrizeListResponseListener extends EventListener<PrizeListResult> {
    private final PrizeListActivity host;

    PrizeListResponseListener(PrizeListActivity host) {
        this.host = host;
    }

    @Override
    public void handleEvent(PrizeListResult event) {
        host.onListResult(event);
    }
}
