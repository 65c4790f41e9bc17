package com.welravel.o2o.message.http;

import com.welravel.o2o.framework.network.ApiRequest;

/** Releases copies of an investment as a transfer at a price, with the pay password. Reply: {@link ConfirmTransferResponse}. */
public class ConfirmTransferRequest extends ApiRequest {
    private String loanId;
    private double price;
    private int copies;
    private String payPwd;
    private String investId;

    public ConfirmTransferRequest(String loanId, double price, int copies, String payPwd, String investId) {
        super("/userInvest/releaseTransferLoan", ConfirmTransferResponse.class);
        this.loanId = loanId;
        this.price = price;
        this.copies = copies;
        this.payPwd = payPwd;
        this.investId = investId;
    }
}
