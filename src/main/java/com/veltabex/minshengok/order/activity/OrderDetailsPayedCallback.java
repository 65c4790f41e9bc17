/*
 * Network callback whose successful OrderDetailsPayedResult is forwarded to showOrderDetails on a
 * LogisticsInfoActivity, not on OrderDetailsActivity; the constructor's context goes to BaseTask.
 */
package com.veltabex.minshengok.order.activity;

import android.app.Activity;

import com.veltabex.framework.network.ui.BaseTask;
import com.veltabex.minshengok.order.bean.OrderDetailsPayedResult;

class OrderDetailsPayedCallback extends BaseTask<OrderDetailsPayedResult> {

    final LogisticsInfoActivity activity;

    OrderDetailsPayedCallback(LogisticsInfoActivity activity, Activity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(OrderDetailsPayedResult result) {
        activity.showOrderDetails(result);
    }

}
