package com.welravel.o2o.event.net;

import com.welravel.o2o.framework.network.ApiRequest;

/** Checks the micro-amount the bound card received. Reply: {@link VerifyAmountResult}. */
public class VerifyAmountRequest extends ApiRequest {
    private String amount;

    public VerifyAmountRequest(String amount) {
        super("/regist/verifyAmount", VerifyAmountResult.class);
        this.amount = amount;
    }
}
