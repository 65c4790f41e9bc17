package com.welravel.o2o.message.http;

import com.welravel.o2o.framework.network.ApiResponse;

import java.util.List;
import java.util.Map;

/** A page of the user's transfers (transId, loanId, title, amount, ...). */
public class TransferListResponse extends ApiResponse {
    private List<Map<String, String>> list;
    private int totalPages;

    public List<Map<String, String>> getList() {
        return list;
    }

    public int getTotalPages() {
        return totalPages;
    }

    /** The list's type that was asked for. */
    public int getType() {
        return ((TransferListRequest) getRequest()).getType();
    }
}
