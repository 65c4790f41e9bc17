package com.welravel.o2o.event.net;

import com.welravel.o2o.framework.network.ApiRequest;

/** Asks for a page of the user's lotteries. Reply: {@link LotteryListResult}. */
public class LotteryListRequest extends ApiRequest {
    private int pageIndex;
    private int pageSize;

    public LotteryListRequest(int pageIndex, int pageSize) {
        super("/lottery/list", LotteryListResult.class);
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }
}
