package com.welravel.o2o.net.message;

import com.welravel.o2o.framework.network.ApiRequest;

/** Asks for a loan's status (its progress). Reply: {@link LoanStatusResponse}. */
public class LoanStatusRequest extends ApiRequest {
    private String loanId;

    public LoanStatusRequest(String loanId) {
        super("/loan/status", LoanStatusResponse.class);
        this.loanId = loanId;
    }
}
