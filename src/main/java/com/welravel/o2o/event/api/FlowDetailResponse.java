package com.welravel.o2o.event.api;

import com.welravel.o2o.framework.network.ApiResponse;
import com.welravel.o2o.model.FlowItem;

/** One record of the account flow. */
public class FlowDetailResponse extends ApiResponse {
    private FlowItem flowDetail;

    public FlowItem getFlowDetail() {
        return flowDetail;
    }
}
