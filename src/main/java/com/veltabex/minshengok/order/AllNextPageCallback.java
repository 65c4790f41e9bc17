/*
 * Merges a further page of all orders: on success it advances allPage, prepends the rows already
 * held, stores the merged result and notifies listeners with type "0" and mode 1; onComplete
 * clears allLoading.
 */
package com.veltabex.minshengok.order;

import com.veltabex.framework.request.BaseRequest;
import com.veltabex.framework.network.ui.BaseTask;
import com.veltabex.framework.network.ui.ErrorHandler;
import com.veltabex.framework.network.ui.LoadingView;
import com.veltabex.minshengok.order.bean.OrderListAllResult;

class AllNextPageCallback extends BaseTask<OrderListAllResult>{
    final OrderManager manager;
    AllNextPageCallback(OrderManager manager, LoadingView ui, ErrorHandler errorHandler){
        super(ui, errorHandler);
        this.manager = manager;
    }
    @Override
    public void onSuccess(OrderListAllResult result) {
        manager.allPage = manager.allPage +1;
        if (manager.allResult != null) {
            // Inserting at index 0 keeps earlier rows first: holding 5 rows and receiving 5 gives
            // 10 with the old ones on top. With no prior result the new page stands alone.
            result.getUserOrderAppList().addAll(0,manager.allResult.getUserOrderAppList());
        }
        manager.allResult = result;
        for (OrderUpdateListener orderUpdateListener : manager.listeners) {
            orderUpdateListener.onOrdersUpdated("0",1,manager.allResult);
        }
    }

    @Override
    public void onComplete(BaseRequest request) {
        super.onComplete(request);
        manager.allLoading = false;
    }
}
