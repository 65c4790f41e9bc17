package com.veltabex.minshengok.accounts.bean;

/**
 * Reply of order creation: the number of the new order.
 */
public class OrderResponse {
    private String orderSn;

    public String getOrderSn() {
        return orderSn;
    }
}
