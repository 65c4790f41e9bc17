package com.welravel.o2o.net.message;

import com.welravel.o2o.framework.network.ApiRequest;

/** Asks for a loan's detail. Reply: {@link LoanDetailResponse}. */
public class LoanDetailRequest extends ApiRequest {
    private String loanId;

    public LoanDetailRequest(String loanId) {
        super("/loan/detail", LoanDetailResponse.class);
        this.loanId = loanId;
    }
}
