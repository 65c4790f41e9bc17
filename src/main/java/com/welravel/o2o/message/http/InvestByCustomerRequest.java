package com.welravel.o2o.message.http;

import com.welravel.o2o.framework.network.ApiRequest;

/** Invests as InvestRequest, for the staff member of the customer key. Reply: {@link InvestResponse}. */
public class InvestByCustomerRequest extends ApiRequest {
    private String loanId;
    private String couponId;
    private int investNumber;
    private String userId;
    private String payPwd;
    private String customerKey;

    public InvestByCustomerRequest(String loanId, String couponId, int investNumber, String userId, String payPwd, String customerKey) {
        super("/loan/invest", InvestResponse.class);
        this.loanId = loanId;
        this.couponId = couponId;
        this.investNumber = investNumber;
        this.userId = userId;
        this.payPwd = payPwd;
        this.customerKey = customerKey;
    }
}
