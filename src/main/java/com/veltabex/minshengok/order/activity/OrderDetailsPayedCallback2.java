/*
 * Network callback for the paid-order request: BaseTask gets the Activity context, and onSuccess
 * passes the parsed OrderDetailsPayedResult to the owning OrderDetailsActivity's showPayedOrder.
 */
package com.veltabex.minshengok.order.activity;

import android.app.Activity;

import com.veltabex.framework.network.ui.BaseTask;
import com.veltabex.minshengok.order.bean.OrderDetailsPayedResult;

    class OrderDetailsPayedCallback2 extends BaseTask<OrderDetailsPayedResult>{
        final OrderDetailsActivity outerActivity;
        /**
         * The first argument receives the result; the second is only handed to BaseTask.
         */
        OrderDetailsPayedCallback2(OrderDetailsActivity activity, Activity context) {
            super(context);
            outerActivity = activity;
        }
        @Override
        public void onSuccess(OrderDetailsPayedResult orderdetailspayedresult) {
            outerActivity.showPayedOrder(orderdetailspayedresult);
        }
}
