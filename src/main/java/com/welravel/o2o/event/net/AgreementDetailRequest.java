/*
 * A request bound to the /loan/agreement path that names AgreementDetailResponse as its reply
 * class and carries one agreement id as a long.
 */
package com.welravel.o2o.event.net;

import com.welravel.o2o.framework.network.ApiRequest;

/** Asks for one agreement. Reply: {@link AgreementDetailResponse}. */
public class AgreementDetailRequest extends ApiRequest {
    private long agreementId;

    public AgreementDetailRequest(long agreementId) {
        super("/loan/agreement", AgreementDetailResponse.class);
        this.agreementId = agreementId;
    }
}
