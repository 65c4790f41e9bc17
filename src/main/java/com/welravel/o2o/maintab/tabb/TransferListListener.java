/*
 * Passes each TransferListEvent this listener receives on to the LoanListOfTransferFragment given
 * at construction.
 */
package com.welravel.o2o.maintab.tabb;

import com.welravel.o2o.event.net.TransferListEvent;
import com.welravel.o2o.framework.bus.EventListener;

/** Hands the TransferListEvent to its LoanListOfTransferFragment. */
class TransferListListener extends EventListener<TransferListEvent> {
    private final LoanListOfTransferFragment host;

    TransferListListener(LoanListOfTransferFragment host) {
        this.host = host;
    }

    @Override
    public void handleEvent(TransferListEvent event) {
        // There is no filtering here, so every event received reaches handleTransferList whatever
        // its content.
        host.handleTransferList(event);
    }
}
