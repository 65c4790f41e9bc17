/*
 * Passes each AgreementDetailResponse it receives, unchanged and unfiltered, to
 * AgreementDetailActivity.onDetailLoaded.
 */
package com.welravel.o2o.agreement;

import com.welravel.o2o.event.net.AgreementDetailResponse;
import com.welravel.o2o.framework.event.EventListener;

/** Hands the AgreementDetailResponse to its AgreementDetailActivity. */
class AgreementDetailListener extends EventListener<AgreementDetailResponse> {
    /**
     * The activity given at construction; every event goes to this one instance.
     */
    private final AgreementDetailActivity host;

    AgreementDetailListener(AgreementDetailActivity host) {
        this.host = host;
    }

    @Override
    public void onEvent(AgreementDetailResponse event) {
        host.onDetailLoaded(event);
    }
}
