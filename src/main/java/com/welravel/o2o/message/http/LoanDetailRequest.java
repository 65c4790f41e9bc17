package com.welravel.o2o.message.http;

import com.welravel.o2o.framework.network.ApiRequest;

/** Asks for a loan to invest in. Reply: {@link LoanDetailResponse}. */
public class LoanDetailRequest extends ApiRequest {
    private String loanId;

    public LoanDetailRequest(String loanId) {
        super("/loan/detail", LoanDetailResponse.class);
        this.loanId = loanId;
    }
}
