/*
 * Merges a further page of unpaid orders: on success it advances noPayPage, prepends the rows
 * already held, stores the merged result and notifies listeners with type "1" and mode 1;
 * onComplete clears noPayLoading.
 */
package com.veltabex.minshengok.order;

import com.veltabex.framework.request.BaseRequest;
import com.veltabex.framework.network.ui.BaseTask;
import com.veltabex.framework.network.ui.ErrorHandler;
import com.veltabex.framework.network.ui.LoadingView;
import com.veltabex.minshengok.order.bean.OrderListNoPayResult;

class NoPayNextPageCallback extends BaseTask<OrderListNoPayResult> {
    final OrderManager manager;
    NoPayNextPageCallback(OrderManager manager, LoadingView ui, ErrorHandler errorHandler){
        super(ui, errorHandler);
        this.manager = manager;
    }

    @Override
    public void onSuccess(OrderListNoPayResult result) {
        manager.noPayPage = manager.noPayPage+1;
        if (manager.noPayResult != null) {
            // Inserting at index 0 keeps earlier rows first: 5 held plus 5 received gives 10 with
            // the old ones on top. With no prior result the new page stands alone.
            result.getOrderMainDtoAppList().addAll(0,manager.noPayResult.getOrderMainDtoAppList());
        }
        manager.noPayResult = result;
        for (com.veltabex.minshengok.order.OrderUpdateListener orderUpdateListener : manager.listeners) {
            orderUpdateListener.onOrdersUpdated("1",1,manager.noPayResult);
        }
    }

    @Override
    public void onComplete(BaseRequest request) {
        super.onComplete(request);
        manager.noPayLoading = false;
    }
}
