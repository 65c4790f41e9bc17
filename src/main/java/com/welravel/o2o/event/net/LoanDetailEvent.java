/*
 * The reply that LoanDetailRequest names, holding the scanned loan as the model LoanInfo, not the
 * entity LoanInfo.
 */
package com.welravel.o2o.event.net;

import com.welravel.o2o.framework.network.ApiResponse;
import com.welravel.o2o.model.LoanInfo;

/** A scanned loan. */
public class LoanDetailEvent extends ApiResponse {
    private LoanInfo loanInfo;

    public LoanInfo getLoanInfo() {
        return loanInfo;
    }
}
