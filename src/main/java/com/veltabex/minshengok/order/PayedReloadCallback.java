/*
 * Handles a paid-orders reload: the response replaces payedResult without merging, listeners get
 * type "2" and mode 2, and onComplete clears payedLoading; reloadPayed has already reset payedPage
 * to 1.
 */
package com.veltabex.minshengok.order;

import com.veltabex.framework.request.BaseRequest;
import com.veltabex.framework.network.ui.BaseTask;
import com.veltabex.framework.network.ui.ErrorHandler;
import com.veltabex.framework.network.ui.LoadingView;
import com.veltabex.minshengok.order.bean.OrderListPayedResult;

class PayedReloadCallback extends BaseTask<OrderListPayedResult> {
    final OrderManager manager;
    PayedReloadCallback(OrderManager manager, LoadingView ui, ErrorHandler errorHandler){
        super(ui, errorHandler);
        this.manager = manager;
    }
    @Override
    public void onSuccess(OrderListPayedResult result) {
        // Dropping earlier pages keeps the held rows in step with payedPage being 1.
        manager.payedResult = result;
        for (OrderUpdateListener orderUpdateListener : manager.listeners) {
            orderUpdateListener.onOrdersUpdated("2",2,manager.payedResult);
        }
    }

    @Override
    public void onComplete(BaseRequest request) {
        super.onComplete(request);
        manager.payedLoading = false;
    }
}
