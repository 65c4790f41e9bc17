package com.welravel.o2o.event.net;

import com.welravel.o2o.framework.network.ApiResponse;

/** Whether the pay password needs an SMS code, and the phone it goes to. */
public class PayPwdInitResult extends ApiResponse {
    private boolean needVcode;
    private String mobile;

    public boolean isNeedVcode() {
        return needVcode;
    }

    public String getMobile() {
        return mobile;
    }
}
