package com.welravel.o2o.event.net;

import com.welravel.o2o.framework.network.ApiRequest;

/** Sends an SMS code of a type (3: pay password). Reply: {@link PayPwdSmsResult}. */
public class VcodeRequest extends ApiRequest {
    private int type;

    public VcodeRequest(int type) {
        super("/common/sendSms", PayPwdSmsResult.class);
        this.type = type;
    }
}
