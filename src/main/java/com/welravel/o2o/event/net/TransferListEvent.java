/*
 * The reply that TransferListRequest names: one page of the transfer market as InvestParams
 * entries, with the same paging fields as InvestListEvent.
 */
package com.welravel.o2o.event.net;

import com.welravel.o2o.framework.network.ApiResponse;
import com.welravel.o2o.model.InvestParams;

import java.util.List;

/** A page of the transfer market. */
public class TransferListEvent extends ApiResponse {
    private int pageIndex;
    private int pageCount;
    private int pageSize;
    private List<InvestParams> list;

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
     * Returns the held list itself, not a copy.
     */
    public List<InvestParams> getList() {
        return list;
    }
}
