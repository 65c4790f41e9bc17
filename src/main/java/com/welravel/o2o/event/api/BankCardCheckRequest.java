package com.welravel.o2o.event.api;

import com.welravel.o2o.framework.network.ApiRequest;

/** Asks which step of the verification the account is at. Reply: {@link BankCardCheckResponse}. */
public class BankCardCheckRequest extends ApiRequest {
    public BankCardCheckRequest() {
        super("/account/bankCardCheck", BankCardCheckResponse.class);
    }
}
