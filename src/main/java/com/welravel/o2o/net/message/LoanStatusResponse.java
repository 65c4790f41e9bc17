package com.welravel.o2o.net.message;

import com.welravel.o2o.framework.network.ApiResponse;

/** A loan's status: its text and progress. */
public class LoanStatusResponse extends ApiResponse {
    private String status;
    private int progress;

    public String getStatus() {
        return status;
    }

    public int getProgress() {
        return progress;
    }
}
