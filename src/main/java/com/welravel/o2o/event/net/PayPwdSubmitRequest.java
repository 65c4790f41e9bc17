package com.welravel.o2o.event.net;

import com.welravel.o2o.framework.network.ApiRequest;

/** Sets the pay password (with the SMS code when needed). Reply: {@link PayPwdResult}. */
public class PayPwdSubmitRequest extends ApiRequest {
    private String vcode;
    private String payPwd;

    public PayPwdSubmitRequest(String vcode, String payPwd) {
        super("/account/setPayPwd", PayPwdResult.class);
        this.vcode = vcode;
        this.payPwd = payPwd;
    }
}
