/*
 * Reply body of a loan detail request; getLoanInfo returns the field, which is null unless set.
 */
package com.welravel.o2o.net.message;

import com.welravel.o2o.framework.network.ApiResponse;
import com.welravel.o2o.model.LoanInfo;

/** A loan's detail. */
public class LoanDetailResponse extends ApiResponse {
    private LoanInfo loanInfo;

    public LoanInfo getLoanInfo() {
        return loanInfo;
    }
}
