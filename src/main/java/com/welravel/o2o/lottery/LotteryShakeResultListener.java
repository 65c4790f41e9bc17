/*
 * Forwards each PrizeResult from the bus to the LotteryShakeActivity given at construction;
 * handlePrizeResult on that activity does all the handling.
 */
package com.welravel.o2o.lottery;

import com.welravel.o2o.event.net.PrizeResult;
import com.welravel.o2o.framework.bus.EventListener;

/** Hands the PrizeResult to its LotteryShakeActivity. */
class LotteryShakeResultListener extends EventListener<PrizeResult> {
    private final LotteryShakeActivity host;

    LotteryShakeResultListener(LotteryShakeActivity host) {
        this.host = host;
    }

    @Override
    public void handleEvent(PrizeResult event) {
        host.handlePrizeResult(event);
    }
}
