/*
 * Passes each ChargeResponse it receives, unchanged, to ChargeActivity.handleChargeResponse
 * through the bus framework's handleEvent callback.
 */
package com.welravel.o2o.charge;

import com.welravel.o2o.framework.bus.EventListener;
import com.welravel.o2o.message.http.ChargeResponse;

/** Hands the ChargeResponse to its ChargeActivity. */
class ChargeResponseSubscriber extends EventListener<ChargeResponse> {
    /**
     * Set once in the constructor; all events go to this activity.
     */
    private final ChargeActivity host;

    ChargeResponseSubscriber(ChargeActivity host) {
        this.host = host;
    }

    @Override
    public void handleEvent(ChargeResponse event) {
        host.handleChargeResponse(event);
    }
}
