package com.welravel.o2o.message.net;

import com.welravel.o2o.framework.network.ApiRequest;

/** Asks for the account's card details to fill the binding form (from my account). Reply: {@link BankInfoResponse}. */
public class AccountInfoRequest extends ApiRequest {
    public AccountInfoRequest() {
        super("/regist/accountInfo", BankInfoResponse.class);
    }
}
