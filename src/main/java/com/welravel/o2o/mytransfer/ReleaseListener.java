/*
 * Forwards each confirm-transfer reply to the screen it was built with and keeps no other state,
 * so all handling of success or failure stays in handleReleaseResponse.
 */
package com.welravel.o2o.mytransfer;

import com.welravel.o2o.framework.event.EventListener;
import com.welravel.o2o.message.http.ConfirmTransferResponse;

/** Hands the ConfirmTransferResponse to its ConfirmTransferActivity. */
class ReleaseListener extends EventListener<ConfirmTransferResponse> {
    private final ConfirmTransferActivity host;

    ReleaseListener(ConfirmTransferActivity host) {
        this.host = host;
    }

    @Override
    public void onEvent(ConfirmTransferResponse event) {
        host.handleReleaseResponse(event);
    }
}
