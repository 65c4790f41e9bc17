package com.welravel.o2o.net.message;

import com.welravel.o2o.framework.network.ApiRequest;

/** Asks for the product (agreement) of a loan. Reply: {@link LoanProductResponse}. */
public class LoanProductRequest extends ApiRequest {
    private String loanId;

    public LoanProductRequest(String loanId) {
        super("/loan/product", LoanProductResponse.class);
        this.loanId = loanId;
    }
}
