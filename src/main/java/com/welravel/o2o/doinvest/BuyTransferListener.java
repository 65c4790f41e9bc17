/*
 * Passes each BuyTransferResponse it receives, unchanged, to
 * TransferInvestActivity.handleBuyTransferResponse; it keeps no state beyond the host.
 */
package com.welravel.o2o.doinvest;

import com.welravel.o2o.framework.event.EventListener;
import com.welravel.o2o.message.http.BuyTransferResponse;

/** Hands the BuyTransferResponse to its TransferInvestActivity. */
class BuyTransferListener extends EventListener<BuyTransferResponse> {
    /**
     * Set once in the constructor.
     */
    private final TransferInvestActivity host;

    BuyTransferListener(TransferInvestActivity host) {
        this.host = host;
    }

    @Override
    public void onEvent(BuyTransferResponse event) {
        host.handleBuyTransferResponse(event);
    }
}
