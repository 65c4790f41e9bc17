package com.welravel.o2o.message.net;

import com.welravel.o2o.framework.network.ApiRequest;

/** Asks for the bound card's details to fill the form that changes it. Reply: {@link BankInfoResponse}. */
public class BankInfoRequest extends ApiRequest {
    public BankInfoRequest() {
        super("/regist/bankInfo", BankInfoResponse.class);
    }
}
