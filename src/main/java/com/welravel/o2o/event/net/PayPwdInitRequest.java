package com.welravel.o2o.event.net;

import com.welravel.o2o.framework.network.ApiRequest;

/** Asks whether setting the pay password needs an SMS code, and the phone. Reply: {@link PayPwdInitResult}. */
public class PayPwdInitRequest extends ApiRequest {
    public PayPwdInitRequest() {
        super("/account/payPwdInit", PayPwdInitResult.class);
    }
}
