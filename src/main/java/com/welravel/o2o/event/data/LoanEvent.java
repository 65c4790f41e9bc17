package com.welravel.o2o.event.data;

import com.welravel.o2o.framework.network.ApiRequest;

/** Asks whether a scanned loan can be invested in. Reply: {@link LoanStateEvent}. */
public class LoanEvent extends ApiRequest {
    private String loanId;

    public LoanEvent(String loanId) {
        super("/loan/state", LoanStateEvent.class);
        this.loanId = loanId;
    }
}
