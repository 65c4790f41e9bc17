/*
 * Network callback for the main order-details request: on success it records the
 * OrderDetailsResult in the activity and then asks the activity to display it.
 */
package com.veltabex.minshengok.order.activity;

import android.app.Activity;

import com.veltabex.framework.network.ui.BaseTask;
import com.veltabex.minshengok.order.bean.OrderDetailsResult;

class OrderDetailsResultCallback extends BaseTask<OrderDetailsResult> {
    final OrderDetailsActivity outerActivity;

    OrderDetailsResultCallback(OrderDetailsActivity activity, Activity activity1) {
        super(activity1);
        outerActivity = activity;
    }

    @Override
    public void onSuccess(OrderDetailsResult orderdetailresult){
        // Assigned before display, so orderDetails already holds this result when showOrderDetails
        // runs.
        outerActivity.orderDetails = orderdetailresult;
        outerActivity.showOrderDetails(orderdetailresult);
    }
}
