/*
 * Passes each FlowInfoEvent it receives, unchanged, to InvestActivity.handleAccountResponse
 * through the bus framework's callback.
 */
package com.welravel.o2o.doinvest;

import com.welravel.o2o.framework.bus.EventListener;
import com.welravel.o2o.message.http.FlowInfoEvent;

/** Hands the FlowInfoEvent to its InvestActivity. */
class SuccessSubscriber extends EventListener<FlowInfoEvent> {
    /**
     * Set once; every event goes to this activity.
     */
    private final InvestActivity host;

    SuccessSubscriber(InvestActivity host) {
        this.host = host;
    }

    @Override
    public void handleEvent(FlowInfoEvent event) {
        host.handleAccountResponse(event);
    }
}
