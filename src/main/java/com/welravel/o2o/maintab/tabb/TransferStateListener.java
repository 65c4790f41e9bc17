package com.welravel.o2o.maintab.tabb;

import com.welravel.o2o.framework.bus.EventListener;

/** Reloads the transfer market when a transfer changed it. */
class TransferStateListener extends EventListener<TransferStateEvent> {
    private final LoanListOfTransferFragment host;

    TransferStateListener(LoanListOfTransferFragment host) {
        this.host = host;
    }

    @Override
    public void handleEvent(TransferStateEvent event) {
        host.reload();
    }
}
