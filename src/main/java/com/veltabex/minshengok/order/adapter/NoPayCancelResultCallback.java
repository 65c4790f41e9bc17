/*
 * Runs when a cancel request from the unpaid list succeeds. It posts a new OrderModule event
 * through EventManager instead of calling the adapter. The result's contents are not read.
 */
package com.veltabex.minshengok.order.adapter;

import android.app.Activity;

import com.veltabex.framework.event.EventManager;
import com.veltabex.framework.network.ui.BaseTask;
import com.veltabex.minshengok.order.OrderModule;
import com.veltabex.minshengok.order.bean.OrderCancelResult;

class NoPayCancelResultCallback extends BaseTask<OrderCancelResult> {
    final NoPayCancelConfirmListener confirmListener;

    NoPayCancelResultCallback(NoPayCancelConfirmListener confirmListener, Activity activity) {
        super(activity);
        this.confirmListener = confirmListener;
    }

    @Override
    public void onSuccess(OrderCancelResult result) {
        EventManager.getInstance().post(new OrderModule());
    }
}
