package com.welravel.o2o.event.api;

import com.welravel.o2o.framework.network.ApiResponse;
import com.welravel.o2o.model.FlowItem;

import java.util.List;

/** A page of the account flow and the number of pages. */
public class FlowListResponse extends ApiResponse {
    private List<FlowItem> flowList;
    private int totalPages;

    public List<FlowItem> getFlowList() {
        return flowList;
    }

    public int getTotalPages() {
        return totalPages;
    }
}
