package com.welravel.o2o.event.data;

import com.welravel.o2o.framework.network.ApiResponse;

/** A withdrawal: the balance after it. */
public class CashResult extends ApiResponse {
    private String balance;

    public String getBalance() {
        return balance;
    }
}
