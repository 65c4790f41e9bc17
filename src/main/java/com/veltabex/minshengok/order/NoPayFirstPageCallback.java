/*
 * Completes a first-page unpaid-orders request: the response replaces OrderManager.noPayResult,
 * every registered listener is told with type "1" and mode 0, and onComplete releases noPayLoading
 * so another unpaid-orders request can start.
 */
package com.veltabex.minshengok.order;

import com.veltabex.framework.request.BaseRequest;
import com.veltabex.framework.network.ui.BaseTask;
import com.veltabex.framework.network.ui.ErrorHandler;
import com.veltabex.framework.network.ui.LoadingView;
import com.veltabex.minshengok.order.bean.OrderListNoPayResult;

class NoPayFirstPageCallback extends BaseTask<OrderListNoPayResult>{
    final OrderManager manager;
    NoPayFirstPageCallback(OrderManager manager, LoadingView ui, ErrorHandler errorHandler){
        super(ui, errorHandler);
        this.manager = manager;
    }
    @Override
    public void onSuccess(OrderListNoPayResult result) {
        manager.noPayResult = result;
        for (OrderUpdateListener orderUpdateListener : manager.listeners) {
            orderUpdateListener.onOrdersUpdated("1",0,manager.noPayResult);
        }
    }

    @Override
    public void onComplete(BaseRequest request) {
        // The base handling runs before the flag is cleared.
        super.onComplete(request);
        manager.noPayLoading = false;
    }
}
