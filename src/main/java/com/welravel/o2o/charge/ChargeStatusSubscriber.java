/*
 * Passes each SendCodeResponse it receives, unchanged, to ChargeActivity.handleCodeResponse; it
 * adds no filtering or state.
 */
package com.welravel.o2o.charge;

import com.welravel.o2o.framework.bus.EventListener;
import com.welravel.o2o.message.http.SendCodeResponse;

/** Hands the SendCodeResponse to its ChargeActivity. */
class ChargeStatusSubscriber extends EventListener<SendCodeResponse> {
    /**
     * Set once; every event goes to this activity.
     */
    private final ChargeActivity host;

    ChargeStatusSubscriber(ChargeActivity host) {
        this.host = host;
    }

    @Override
    public void handleEvent(SendCodeResponse event) {
        host.handleCodeResponse(event);
    }
}
