/*
 * Bridges the event framework to the verify-code screen: onEvent passes each response unchanged to
 * VerifyCodeActivity.onVerifyCodeResponse, adding no filtering or state.
 */
package com.welravel.o2o.accountinfo;

import com.welravel.o2o.event.net.VerifyCodeResponse;
import com.welravel.o2o.framework.event.EventListener;

/** Hands the VerifyCodeResponse to its VerifyCodeActivity. */
class VerifyCodeResultListener extends EventListener<VerifyCodeResponse> {
    /**
     * Set once by the constructor.
     */
    private final VerifyCodeActivity host;

    VerifyCodeResultListener(VerifyCodeActivity host) {
        this.host = host;
    }

    @Override
    public void onEvent(VerifyCodeResponse event) {
        host.onVerifyCodeResponse(event);
    }
}
