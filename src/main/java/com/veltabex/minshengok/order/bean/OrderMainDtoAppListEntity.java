/*
 * Describes one main order: count, number, amount and status as strings, an int paymentType, a
 * list of commodity lines and a cancel flag; OrderListNoPayResult holds a list of these. Fields
 * have plain setters and getters with no checks, and the list setter keeps the caller's reference.
 */
package com.veltabex.minshengok.order.bean;

import java.util.List;

public class OrderMainDtoAppListEntity {

    private String productCount;

    private String orderNo;

    private String orderAmount;

    private String status;

    /**
     * Stays 0 until setPaymentType is called, so a stored 0 cannot be told apart from a value that
     * was never set.
     */
    private int paymentType;

    /**
     * Null until set. getOrderCommodityAppList returns it as is, so callers must check for null.
     */
    private List<OrderCommodityAppListEntity> orderCommodityAppList;

    /**
     * Defaults to false when never set.
     */
    private boolean cancelEnable;

    public int getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }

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

    public void setOrderCommodityAppList(List<OrderCommodityAppListEntity> orderCommodityAppList) {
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

    public List<OrderCommodityAppListEntity> getOrderCommodityAppList() {
        return orderCommodityAppList;
    }

    public boolean isCancelEnable() {
        return cancelEnable;
    }
}
