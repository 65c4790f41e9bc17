package com.welravel.o2o.event.net;

import com.welravel.o2o.framework.network.ApiRequest;

/** Asks for the agreements of a loan. Reply: {@link AgreementListResponse}. */
public class AgreementListRequest extends ApiRequest {
    private String loanId;

    public AgreementListRequest(String loanId) {
        super("/loan/agreements", AgreementListResponse.class);
        this.loanId = loanId;
    }
}
