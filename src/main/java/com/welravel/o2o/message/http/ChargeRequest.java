package com.welravel.o2o.message.http;

import com.welravel.o2o.framework.network.ApiRequest;

/** Charges the account by withholding from the bound card. Reply: {@link ChargeResponse}. */
public class ChargeRequest extends ApiRequest {
    private String amount;
    private String verifyCode;

    public ChargeRequest(String amount, String verifyCode) {
        super("/charge/withholdCharge", ChargeResponse.class);
        this.amount = amount;
        this.verifyCode = verifyCode;
    }
}
