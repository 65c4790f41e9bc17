package com.welravel.o2o.event.net;

import com.welravel.o2o.framework.network.ApiRequest;

/** Asks for a scanned loan; the tag names who asks. Reply: {@link LoanDetailEvent}. */
public class LoanDetailRequest extends ApiRequest {
    private String loanId;
    private String userId;
    private String tag;

    public LoanDetailRequest(String loanId, String userId, String tag) {
        super("/loan/detail", LoanDetailEvent.class);
        this.loanId = loanId;
        this.userId = userId;
        this.tag = tag;
    }
}
