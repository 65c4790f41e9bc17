/*
 * Handles an all-orders reload: the response replaces allResult without merging, listeners get
 * type "0" and mode 2, and onComplete clears allLoading; reloadAll has already reset allPage to 1.
 */
package com.veltabex.minshengok.order;

import com.veltabex.framework.request.BaseRequest;
import com.veltabex.framework.network.ui.BaseTask;
import com.veltabex.framework.network.ui.ErrorHandler;
import com.veltabex.framework.network.ui.LoadingView;
import com.veltabex.minshengok.order.bean.OrderListAllResult;

class AllReloadCallback extends BaseTask<OrderListAllResult>{
    final OrderManager manager;
    AllReloadCallback(OrderManager manager, LoadingView ui, ErrorHandler errorHandler){
        super(ui, errorHandler);
        this.manager = manager;
    }
    @Override
    public void onSuccess(OrderListAllResult result) {
        // Dropping earlier pages keeps the held rows in step with allPage being 1.
        manager.allResult = result;
        for (OrderUpdateListener orderUpdateListener : manager.listeners) {
            orderUpdateListener.onOrdersUpdated("0",2,manager.allResult);
        }
    }

    @Override
    public void onComplete(BaseRequest request) {
        super.onComplete(request);
        manager.allLoading = false;
    }
}
