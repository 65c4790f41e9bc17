/*
 * Shows a success toast when an order in the all-orders list is cancelled, then posts a new
 * OrderModule event through the shared EventManager so any subscriber can react to the change.
 */
package com.veltabex.minshengok.order.fragments;

import com.veltabex.framework.event.EventManager;
import com.veltabex.framework.util.ToastUtil;
import com.veltabex.minshengok.order.OrderModule;
import com.veltabex.minshengok.order.adapter.OrderCancelCallback;
import com.veltabex.minshengok.order.bean.OrderCancelResult;
import com.veltabex.minshengok.order.bean.OrderListAllResult;

class AllOrderCancelCallback implements OrderCancelCallback {
    final AllOrderFragment fragment;

    AllOrderCancelCallback(AllOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancelResult(OrderCancelResult result, OrderListAllResult.UserOrderAppListEntity entity, int position) {
        // The toast text says the order was cancelled successfully, and it uses the fragment's
        // context, so the fragment must still be attached.
        ToastUtil.showToast(this.fragment.context, "订单取消成功");
        EventManager.getInstance().post(new OrderModule());
    }
}
