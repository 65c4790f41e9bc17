package com.welravel.o2o.event.net;

import com.welravel.o2o.framework.network.ApiRequest;

/** Asks for a page (from 1) of the loans open for investing; the account id when signed in. Reply: {@link InvestListEvent}. */
public class InvestListRequest extends ApiRequest {
    private int pageIndex;
    private int pageSize;
    private String accountId;

    public InvestListRequest(int pageIndex, int pageSize, String accountId) {
        super("/loan/investList", InvestListEvent.class);
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.accountId = accountId;
    }
}
