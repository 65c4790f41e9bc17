package com.welravel.o2o.message.http;

import com.welravel.o2o.framework.network.ApiRequest;

/** Asks for an investment's transfer values. Reply: {@link InvestResponse}. */
public class InvestDetailRequest extends ApiRequest {
    private String investId;

    public InvestDetailRequest(String investId) {
        super("/userInvest/detail", InvestResponse.class);
        this.investId = investId;
    }
}
