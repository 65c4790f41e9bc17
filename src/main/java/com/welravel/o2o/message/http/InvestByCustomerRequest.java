package com.welravel.o2o.message.http;

/** Invests as InvestRequest, for the staff member of the customer key. Reply: {@link InvestResponse}. */
public class InvestByCustomerRequest extends InvestRequest {
    private String customerKey;

    public InvestByCustomerRequest(String loanId, String couponId, int investNumber, String userId, String payPwd, String customerKey) {
        super(loanId, couponId, investNumber, userId, payPwd);
        this.customerKey = customerKey;
    }
}
