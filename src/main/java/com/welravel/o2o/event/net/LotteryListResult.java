/*
 * The reply that LotteryListRequest names: one page of LotteryInfo entries and the total number of
 * pages, read through getters.
 */
package com.welravel.o2o.event.net;

import com.welravel.o2o.framework.network.ApiResponse;
import com.welravel.o2o.model.LotteryInfo;

import java.util.List;

/** A page of the user's lotteries. */
public class LotteryListResult extends ApiResponse {
    private List<LotteryInfo> list;
    private int totalPages;

    public List<LotteryInfo> getList() {
        return list;
    }

    public int getTotalPages() {
        return totalPages;
    }
}
