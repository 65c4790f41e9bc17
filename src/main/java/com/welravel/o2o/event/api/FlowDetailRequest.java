package com.welravel.o2o.event.api;

import com.welravel.o2o.framework.network.ApiRequest;

/** Asks for one record of the account flow. Reply: {@link FlowDetailResponse}. */
public class FlowDetailRequest extends ApiRequest {
    private long flowId;

    public FlowDetailRequest(long flowId) {
        super("/account/flowDetail", FlowDetailResponse.class);
        this.flowId = flowId;
    }
}
