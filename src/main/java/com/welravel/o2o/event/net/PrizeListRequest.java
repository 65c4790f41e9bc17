package com.welravel.o2o.event.net;

import com.welravel.o2o.framework.network.ApiRequest;

/** Asks for a page of the prizes of a lottery (its loan). Reply: {@link PrizeListResult}. */
public class PrizeListRequest extends ApiRequest {
    private String loanId;
    private int pageIndex;
    private int pageSize;

    public PrizeListRequest(String loanId, int pageIndex, int pageSize) {
        super("/lottery/prizeList", PrizeListResult.class);
        this.loanId = loanId;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }
}
