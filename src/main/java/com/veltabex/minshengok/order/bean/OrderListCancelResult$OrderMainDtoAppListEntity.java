package com.veltabex.minshengok.order.bean;

import java.util.List;

/**
 * One cancelled main order with its commodity lines. productCount and orderAmount stay unparsed
 * strings. orderCommodityAppList is null until set, and callers must not assume it is empty
 * instead.
 */
public class OrderListCancelResult$OrderMainDtoAppListEntity {

    private String productCount;

    private String orderNo;

    private String orderAmount;

    private String status;

    private List<OrderListCancelResult$OrderMainDtoAppListEntity$OrderCommodityAppListEntity> orderCommodityAppList;

    /**
     * A primitive, so it reads false unless a value is set.
     */
    private boolean cancelEnable;

    public void setProductCount(String productCount) {
        this.productCount = productCount;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setOrderCommodityAppList(List<OrderListCancelResult$OrderMainDtoAppListEntity$OrderCommodityAppListEntity> orderCommodityAppList) {
        this.orderCommodityAppList = orderCommodityAppList;
    }

    public void setCancelEnable(boolean cancelEnable) {
        this.cancelEnable = cancelEnable;
    }

    public String getProductCount() {
        return productCount;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getStatus() {
        return status;
    }

    public List<OrderListCancelResult$OrderMainDtoAppListEntity$OrderCommodityAppListEntity> getOrderCommodityAppList() {
        return orderCommodityAppList;
    }

    public boolean isCancelEnable() {
        return cancelEnable;
    }
}
