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

    CancelResultCallback(CancelConfirmListener confirmListener, Activity activity) {
        super(activity);
        this.confirmListener = confirmListener;
    }

    @Override
    public void onSuccess(OrderCancelResult result) {
        // The order is read again at the stored position when the response arrives. If the list
        // changed after the click, this can be a different order.
        confirmListener.cancelClickListener.adapter.listener.onCancelResult(result, ((OrderListAllResult.UserOrderAppListEntity) confirmListener.cancelClickListener.adapter.orders.get(confirmListener.cancelClickListener.position)), confirmListener.cancelClickListener.position);
    }
}
