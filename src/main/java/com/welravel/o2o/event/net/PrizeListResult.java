/*
 * The reply that PrizeListRequest names: one page of PrizeInfo entries plus totals over all pages.
 */
package com.welravel.o2o.event.net;

import com.welravel.o2o.framework.network.ApiResponse;
import com.welravel.o2o.model.PrizeInfo;

import java.util.List;

/** A page of prizes, their count and amount. */
public class PrizeListResult extends ApiResponse {
    private List<PrizeInfo> list;
    /**
     * totalPages counts pages, while totalCount counts prizes.
     */
    private int totalPages;
    private int totalCount;
    /**
     * Kept as a String, so this class does no number parsing or rounding.
     */
    private String totalAmount;

    public List<PrizeInfo> getList() {
        return list;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }
}
