package com.welravel.o2o.loan;

import com.welravel.o2o.entity.LoanInfo;
import com.welravel.o2o.framework.network.ApiResponse;

/** A loan of a list: its id, name and type. */
public class LoanQueryResult extends ApiResponse {
    private String loanId;
    private LoanInfo loanInfo;

    public String getLoanId() {
        return loanId;
    }

    public LoanInfo getLoanInfo() {
        return loanInfo;
    }
}
