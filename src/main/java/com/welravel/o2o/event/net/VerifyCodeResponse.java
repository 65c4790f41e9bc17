package com.welravel.o2o.event.net;

import com.welravel.o2o.framework.network.ApiResponse;

/** An SMS code sent (result empty) or checked (result set). */
public class VerifyCodeResponse extends ApiResponse {
    private String result;

    public String getResult() {
        return result;
    }
}
