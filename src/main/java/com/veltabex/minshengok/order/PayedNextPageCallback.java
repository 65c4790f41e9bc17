/*
 * Merges a further page of paid orders: on success it advances payedPage, prepends the detail rows
 * already held, stores the merged result and notifies listeners with type "2" and mode 1;
 * onComplete clears payedLoading.
 */
package com.veltabex.minshengok.order;

import com.veltabex.framework.request.BaseRequest;
import com.veltabex.framework.network.ui.BaseTask;
import com.veltabex.framework.network.ui.ErrorHandler;
import com.veltabex.framework.network.ui.LoadingView;
import com.veltabex.minshengok.order.bean.OrderListPayedResult;

class PayedNextPageCallback extends BaseTask<OrderListPayedResult> {
    final OrderManager manager;
    PayedNextPageCallback(OrderManager manager, LoadingView ui, ErrorHandler errorHandler){
        super(ui, errorHandler);
        this.manager = manager;
    }
    @Override
    public void onSuccess(OrderListPayedResult result) {
        manager.payedPage = manager.payedPage+1;
        if (manager.payedResult != null) {
            // Inserting at index 0 keeps earlier rows first: 5 held plus 5 received gives 10 in
            // page order. With no prior result the new page stands alone.
            result.getOrderSubDetailDtoAppList().addAll(0,manager.payedResult.getOrderSubDetailDtoAppList());
        }
        manager.payedResult = result;
        for (OrderUpdateListener orderUpdateListener : manager.listeners) {
            orderUpdateListener.onOrdersUpdated("2",1,manager.payedResult);
        }
    }

    @Override
    public void onComplete(BaseRequest request) {
        super.onComplete(request);
        manager.payedLoading = false;
    }
}
