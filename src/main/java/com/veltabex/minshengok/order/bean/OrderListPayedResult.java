package com.veltabex.minshengok.order.bean;

import java.util.List;

/**
 * Paid orders arrive as sub-order detail entries rather than main-order entries. orderCount is an
 * unparsed string like the other list results.
 */
public class OrderListPayedResult {


    private String orderCount;
    private List<OrderListPayedResult$OrderSubDetailDtoAppListEntity> orderSubDetailDtoAppList;

    public void setOrderSubDetailDtoAppList(List<OrderListPayedResult$OrderSubDetailDtoAppListEntity> orderSubDetailDtoAppList) {
        this.orderSubDetailDtoAppList = orderSubDetailDtoAppList;
    }

    public void setOrderCount(String orderCount) {
        this.orderCount = orderCount;
    }

    public List<OrderListPayedResult$OrderSubDetailDtoAppListEntity> getOrderSubDetailDtoAppList() {
        return orderSubDetailDtoAppList;
    }

    public String getOrderCount() {
        return orderCount;
    }
}
