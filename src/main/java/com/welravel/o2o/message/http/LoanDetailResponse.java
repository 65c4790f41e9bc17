package com.welravel.o2o.message.http;

import com.welravel.o2o.framework.network.ApiResponse;
import com.welravel.o2o.model.LoanInfo;

/** A loan to invest in, or why it can't be bought. */
public class LoanDetailResponse extends ApiResponse {
    private LoanInfo loanInfo;
    private boolean notPurchasable;

    public LoanInfo getLoanInfo() {
        return loanInfo;
    }

    public boolean isNotPurchasable() {
        return notPurchasable;
    }
}
