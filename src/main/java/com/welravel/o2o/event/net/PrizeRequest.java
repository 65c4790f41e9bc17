package com.welravel.o2o.event.net;

import com.welravel.o2o.framework.network.ApiRequest;

/** Draws a prize of a lottery (a shake); allPrize "1" draws from all prizes. Reply: {@link PrizeResult}. */
public class PrizeRequest extends ApiRequest {
    private String lotteryId;
    private String allPrize;

    public PrizeRequest(String lotteryId, String allPrize) {
        super("/lottery/shake", PrizeResult.class);
        this.lotteryId = lotteryId;
        this.allPrize = allPrize;
    }
}
