package com.veltabex.minshengok.order.fragments;

import com.veltabex.framework.util.ToastUtil;
import com.veltabex.minshengok.order.adapter.OrderCancelCallback;
import com.veltabex.minshengok.order.bean.OrderCancelResult;
import com.veltabex.minshengok.order.bean.OrderListAllResult$UserOrderAppListEntity;

class AllOrderCancelCallback implements OrderCancelCallback {
    final AllOrderFragment fragment;

    AllOrderCancelCallback(AllOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancelResult(OrderCancelResult result, OrderListAllResult$UserOrderAppListEntity entity, int position) {
        ToastUtil.showToast(this.fragment.context, "订单取消成功");
    }
}
