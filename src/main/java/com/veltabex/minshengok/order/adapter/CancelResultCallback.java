package com.veltabex.minshengok.order.adapter;

import android.app.Activity;

import com.veltabex.framework.network.ui.BaseTask;
import com.veltabex.minshengok.order.bean.OrderCancelResult;
import com.veltabex.minshengok.order.bean.OrderListAllResult;

/**
 * Passes a successful cancel on to the adapter's listener.
 */
class CancelResultCallback extends BaseTask<OrderCancelResult> {
    final CancelConfirmListener confirmListener;
    private final OrderListAllResult.UserOrderAppListEntity order;
    private final int position;

    CancelResultCallback(CancelConfirmListener confirmListener, Activity activity) {
        super(activity);
        this.confirmListener = confirmListener;
        this.position = confirmListener.cancelClickListener.position;
        this.order = confirmListener.cancelClickListener.adapter.orders.get(this.position);
    }

    @Override
    public void onSuccess(OrderCancelResult result) {
        // The order and position were taken when the request was made, so list changes while
        // the request is in flight do not affect which order is reported.
        confirmListener.cancelClickListener.adapter.listener.onCancelResult(result, order, position);
    }
}
