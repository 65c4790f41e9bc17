/*
 * Completes a first-page paid-orders request: the response replaces OrderManager.payedResult,
 * every registered listener is told with type "2" and mode 0, and onComplete releases payedLoading
 * so another paid-orders request can start.
 */
package com.veltabex.minshengok.order;

import com.veltabex.framework.request.BaseRequest;
import com.veltabex.framework.network.ui.BaseTask;
import com.veltabex.framework.network.ui.ErrorHandler;
import com.veltabex.framework.network.ui.LoadingView;
import com.veltabex.minshengok.order.bean.OrderListPayedResult;

class PayedFirstPageCallback extends BaseTask<OrderListPayedResult> {
    final OrderManager manager;
    PayedFirstPageCallback(OrderManager manager, LoadingView ui, ErrorHandler errorHandler){
        super(ui, errorHandler);
        this.manager = manager;
    }
    @Override
    public void onSuccess(OrderListPayedResult result) {
        manager.payedResult = result;
        for (OrderUpdateListener orderUpdateListener : manager.listeners) {
            orderUpdateListener.onOrdersUpdated("2",0,manager.payedResult);
        }
    }

    @Override
    public void onComplete(BaseRequest request) {
        // The base handling runs before the flag is cleared.
        super.onComplete(request);
        manager.payedLoading = false;
    }
}
