/*
 * The reply that InvestListRequest names: one page of InvestItem entries with its paging figures,
 * all read through getters.
 */
package com.welravel.o2o.event.net;

import com.welravel.o2o.framework.network.ApiResponse;
import com.welravel.o2o.model.InvestItem;

import java.util.List;

/** A page of the loans open for investing. */
public class InvestListEvent extends ApiResponse {
    /**
     * Index, count and size describe the page held in list.
     */
    private int pageIndex;
    private int pageCount;
    private int pageSize;
    private List<InvestItem> list;

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getPageSize() {
        return pageSize;
    }

    /**
     * Returns the held list itself, so changes to it change this reply.
     */
    public List<InvestItem> getList() {
        return list;
    }
}
