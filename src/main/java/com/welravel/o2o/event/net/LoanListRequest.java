package com.welravel.o2o.event.net;

import com.welravel.o2o.framework.network.ApiRequest;

/** Asks for a page of the user's investments of a list: ret (repaying), sub (bidding) or set (ended). Reply: {@link LoanListEvent}. */
public class LoanListRequest extends ApiRequest {
    private String type;
    private int pageIndex;
    private int pageSize;

    public LoanListRequest(String type, int pageIndex, int pageSize) {
        super("/userInvest/list", LoanListEvent.class);
        this.type = type;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    public String getType() {
        return type;
    }
}
