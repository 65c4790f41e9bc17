package com.welravel.o2o.event.net;

import com.welravel.o2o.bean.InvestItem;
import com.welravel.o2o.framework.network.ApiResponse;

import java.util.List;

/** A page of the user's investments. */
public class LoanListEvent extends ApiResponse {
    private List<InvestItem> loanList;
    private int totalPages;

    public List<InvestItem> getLoanList() {
        return loanList;
    }

    public int getTotalPages() {
        return totalPages;
    }

    /** The list (ret, sub or set) that was asked for. */
    public String getListType() {
        return ((LoanListRequest) getRequest()).getType();
    }
}
