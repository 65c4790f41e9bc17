package com.veltabex.minshengok.order.bean;

import java.util.List;

/**
 * Response for the cancelled-order list. orderCount stays a string; CancelFragment parses it and
 * compares it with the list size to set hasMore.
 */
public class OrderListCancelResult {

    private String orderCount;
    private List<OrderListCancelResult$OrderMainDtoAppListEntity> orderMainDtoAppList;

    public void setOrderMainDtoAppList(List<OrderListCancelResult$OrderMainDtoAppListEntity> orderMainDtoAppList) {
        this.orderMainDtoAppList = orderMainDtoAppList;
    }

    public void setOrderCount(String orderCount) {
        this.orderCount = orderCount;
    }

    public List<OrderListCancelResult$OrderMainDtoAppListEntity> getOrderMainDtoAppList() {
        return orderMainDtoAppList;
    }

    public String getOrderCount() {
        return orderCount;
    }
}
