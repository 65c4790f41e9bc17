package com.welravel.o2o.message.http;

import com.welravel.o2o.framework.network.ApiResponse;
import com.welravel.o2o.model.ChargeInfo;

/** The account's charge info (for the charge screen of an invest screen). */
public class FlowInfoEvent extends ApiResponse {
    private ChargeInfo flowInfo;

    public ChargeInfo getFlowInfo() {
        return flowInfo;
    }
}
