/*
 * Holds a reported order count as a string and a list of the top-level OrderMainDtoAppListEntity
 * entries, which carry a paymentType; setters store the list reference as given.
 */
package com.veltabex.minshengok.order.bean;

import java.util.List;

public class OrderListNoPayResult {

    private String orderCount;
    private List<OrderMainDtoAppListEntity> orderMainDtoAppList;

    public void setOrderMainDtoAppList(List<OrderMainDtoAppListEntity> orderMainDtoAppList) {
        this.orderMainDtoAppList = orderMainDtoAppList;
    }

    public void setOrderCount(String orderCount) {
        this.orderCount = orderCount;
    }

    public List<OrderMainDtoAppListEntity> getOrderMainDtoAppList() {
        return orderMainDtoAppList;
    }

    public String getOrderCount() {
        return orderCount;
    }
}
