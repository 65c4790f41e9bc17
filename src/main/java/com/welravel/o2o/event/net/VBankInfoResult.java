package com.welravel.o2o.event.net;

import com.welravel.o2o.framework.network.ApiResponse;

/** The card that waits for its micro-amount check. */
public class VBankInfoResult extends ApiResponse {
    private String bankName;
    private String cardNo;

    public String getBankName() {
        return bankName;
    }

    public String getCardNo() {
        return cardNo;
    }
}
