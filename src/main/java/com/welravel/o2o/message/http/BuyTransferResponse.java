package com.welravel.o2o.message.http;

import com.welravel.o2o.framework.network.ApiResponse;

/** A transfer bought, or too little balance (needs a recharge). */
public class BuyTransferResponse extends ApiResponse {
    private boolean needsRecharge;

    public boolean needsRecharge() {
        return needsRecharge;
    }
}
