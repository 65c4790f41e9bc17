/*
 * Handles an unpaid-orders reload: the response replaces noPayResult without merging, listeners
 * get type "1" and mode 2, and onComplete clears noPayLoading; reloadNoPay has already reset
 * noPayPage to 1.
 */
package com.veltabex.minshengok.order;

import com.veltabex.framework.request.BaseRequest;
import com.veltabex.framework.network.ui.BaseTask;
import com.veltabex.framework.network.ui.ErrorHandler;
import com.veltabex.framework.network.ui.LoadingView;
import com.veltabex.minshengok.order.bean.OrderListNoPayResult;

class NoPayReloadCallback extends BaseTask<OrderListNoPayResult> {
    final OrderManager manager;
    NoPayReloadCallback(OrderManager manager, LoadingView ui, ErrorHandler errorHandler){
        super(ui, errorHandler);
        this.manager = manager;
    }
    @Override
    public void onSuccess(OrderListNoPayResult result) {
        // Dropping earlier pages keeps the held rows in step with noPayPage being 1.
        manager.noPayResult = result;
        for (OrderUpdateListener orderUpdateListener : manager.listeners) {
            orderUpdateListener.onOrdersUpdated("1",2,manager.noPayResult);
        }
    }

    @Override
    public void onComplete(BaseRequest request) {
        super.onComplete(request);
        manager.noPayLoading = false;
    }
}
