package com.welravel.o2o.message.http;

import com.welravel.o2o.framework.network.ApiResponse;

/** A transfer released, or a wrong pay password with the tries used. */
public class ConfirmTransferResponse extends ApiResponse {
    private boolean payPasswordError;
    private int totalRetryTimes;
    private int usedRetryTimes;

    public boolean isPayPasswordError() {
        return payPasswordError;
    }

    public int getTotalRetryTimes() {
        return totalRetryTimes;
    }

    public int getUsedRetryTimes() {
        return usedRetryTimes;
    }
}
