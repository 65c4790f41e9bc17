/*
 * Network callback that, once the order-details request succeeds, passes the OrderDetailsResult to
 * OrderDetailsActivity.showOrderExtras.
 */
package com.veltabex.minshengok.order.activity;

import android.app.Activity;

import com.veltabex.framework.network.ui.BaseTask;
import com.veltabex.minshengok.order.bean.OrderDetailsResult;

    class OrderDetailsRefreshCallback extends BaseTask<OrderDetailsResult>
    {
        final OrderDetailsActivity outerActivity;
        OrderDetailsRefreshCallback(OrderDetailsActivity activity, Activity activity1) {
            super(activity1);
            outerActivity = activity;
        }
        @Override
        public void onSuccess(OrderDetailsResult orderdetailsresult) {
            // Unlike OrderDetailsResultCallback, this leaves the activity's orderDetails field
            // unchanged and only updates the extra parts of the screen.
            outerActivity.showOrderExtras(orderdetailsresult);
        }
}
