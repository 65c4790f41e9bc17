/*
 * Forwards each LotteryListResult from the bus to the LotteryListActivity it was built with, which
 * handles it in onListResult. The listener keeps a reference to that activity for as long as it
 * lives.
 */
package com.welravel.o2o.lottery;

import com.welravel.o2o.event.net.LotteryListResult;
import com.welravel.o2o.framework.bus.EventListener;

/** Hands the LotteryListResult to its LotteryListActivity. */
class LotteryListResponseListener extends EventListener<LotteryListResult> {
    private final LotteryListActivity host;

    LotteryListResponseListener(LotteryListActivity host) {
        this.host = host;
    }

    @Override
    public void handleEvent(LotteryListResult event) {
        host.onListResult(event);
    }
}
