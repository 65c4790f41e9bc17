package com.welravel.o2o.event.api;

import com.welravel.o2o.framework.network.ApiRequest;

/** Asks for the account's status: real name, pay password, bank card. Reply: {@link AccountInfoResponse}. */
public class AccountInfoRequest extends ApiRequest {
    public AccountInfoRequest() {
        super("/account/info", AccountInfoResponse.class);
    }
}
