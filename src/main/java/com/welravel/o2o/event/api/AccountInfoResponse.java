package com.welravel.o2o.event.api;

import com.welravel.o2o.framework.network.ApiResponse;

import java.util.Map;

/** The account's status: isRealName, realName, isPayPwd, isBankCard, bankName, cardNo. */
public class AccountInfoResponse extends ApiResponse {
    private Map<String, String> accountInfo;

    public Map<String, String> getAccountInfo() {
        return accountInfo;
    }
}
