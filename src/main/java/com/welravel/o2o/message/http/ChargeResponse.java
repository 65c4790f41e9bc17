package com.welravel.o2o.message.http;

import com.welravel.o2o.framework.network.ApiResponse;

/** A charge: the balance after it. */
public class ChargeResponse extends ApiResponse {
    private String balance;

    public String getBalance() {
        return balance;
    }
}
