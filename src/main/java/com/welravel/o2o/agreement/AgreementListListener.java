/*
 * Passes each AgreementListResponse it receives, unchanged, to AgreementListActivity.onListLoaded;
 * it keeps only the host reference.
 */
package com.welravel.o2o.agreement;

import com.welravel.o2o.event.net.AgreementListResponse;
import com.welravel.o2o.framework.event.EventListener;

/** Hands the AgreementListResponse to its AgreementListActivity. */
class AgreementListListener extends EventListener<AgreementListResponse> {
    /**
     * Fixed at construction; events always go to this activity.
     */
    private final AgreementListActivity host;

    AgreementListListener(AgreementListActivity host) {
        this.host = host;
    }

    @Override
    public void onEvent(AgreementListResponse event) {
        host.onListLoaded(event);
    }
}
