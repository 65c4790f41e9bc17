package com.welravel.o2o.event.api;

import com.welravel.o2o.accountflow.FlowType;
import com.welravel.o2o.framework.network.ApiRequest;

/** Asks for a page (from 1) of the account flow of a type. Reply: {@link FlowListResponse}. */
public class FlowListRequest extends ApiRequest {
    private FlowType type;
    private int page;

    public FlowListRequest(FlowType type, int page) {
        super("/account/flowList", FlowListResponse.class);
        this.type = type;
        this.page = page;
    }
}
