package com.welravel.o2o.event.net;

import com.welravel.o2o.framework.network.ApiRequest;

/** Checks the micro-amount the changed card received. Reply: {@link VerifyModifyAmountResult}. */
public class VerifyModifyAmountRequest extends ApiRequest {
    private String amount;

    public VerifyModifyAmountRequest(String amount) {
        super("/regist/verifyModifyAmount", VerifyModifyAmountResult.class);
        this.amount = amount;
    }
}
