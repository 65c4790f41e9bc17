/*
 * Passes each FlowInfoEvent it receives, unchanged, to
 * TransferInvestActivity.handleQueryTransferResponse through the event framework's onEvent
 * callback.
 */
package com.welravel.o2o.doinvest;

import com.welravel.o2o.framework.event.EventListener;
import com.welravel.o2o.message.http.FlowInfoEvent;

/** Hands the FlowInfoEvent to its TransferInvestActivity. */
class QueryTransferListener extends EventListener<FlowInfoEvent> {
    /**
     * Set once; every event goes to this activity.
     */
    private final TransferInvestActivity host;

    QueryTransferListener(TransferInvestActivity host) {
        this.host = host;
    }

    @Override
    public void onEvent(FlowInfoEvent event) {
        host.handleQueryTransferResponse(event);
    }
}
