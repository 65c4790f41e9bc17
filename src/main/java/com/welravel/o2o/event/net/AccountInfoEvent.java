package com.welravel.o2o.event.net;

import com.welravel.o2o.framework.network.ApiResponse;

import java.util.Map;

/** The account for a withdrawal: bankName, cardNo and amount (the balance). */
public class AccountInfoEvent extends ApiResponse {
    private Map<String, String> result;

    public Map<String, String> getResult() {
        return result;
    }
}
