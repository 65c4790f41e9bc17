package com.welravel.o2o.event.data;

import com.welravel.o2o.framework.network.ApiRequest;

/** Withdraws the amount to the bound card, with the pay password. Reply: {@link CashResult}. */
public class SubmitCashEvent extends ApiRequest {
    private String amount;
    private String payPwd;

    public SubmitCashEvent(String amount, String payPwd) {
        super("/charge/doCash", CashResult.class);
        this.amount = amount;
        this.payPwd = payPwd;
    }
}
