package com.welravel.o2o.message.http;

import com.welravel.o2o.framework.network.ApiRequest;

/** Invests units of a loan from the balance, with a coupon and the pay password, and the scanned code id and recommendation code when given. Reply: {@link InvestResponse}. */
public class InvestRequest extends ApiRequest {
    private String loanId;
    private String couponId;
    private int investNumber;
    private String userId;
    private String payPwd;
    private String codeId;
    private String recommendCode;

    public InvestRequest(String loanId, String couponId, int investNumber, String userId, String payPwd) {
        this(loanId, couponId, investNumber, userId, payPwd, null, null);
    }

    public InvestRequest(String loanId, String couponId, int investNumber, String userId, String payPwd, String codeId, String recommendCode) {
        super("/loan/invest", InvestResponse.class);
        this.loanId = loanId;
        this.couponId = couponId;
        this.investNumber = investNumber;
        this.userId = userId;
        this.payPwd = payPwd;
        this.codeId = codeId;
        this.recommendCode = recommendCode;
    }
}
