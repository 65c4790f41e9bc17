package com.welravel.o2o.loan;

import com.welravel.o2o.framework.network.ApiRequest;

/** Asks for a loan of a list before its detail opens; src names the list. Reply: {@link LoanQueryResult}. */
public class ItemClickEvent extends ApiRequest {
    private String src;
    private String loanId;

    public ItemClickEvent(String src, String loanId) {
        super("/loan/query", LoanQueryResult.class);
        this.src = src;
        this.loanId = loanId;
    }
}
