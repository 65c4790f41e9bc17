/*
 * Merges a further page of cancelled orders: on success it advances cancelledPage, prepends the
 * rows already held, stores the merged result and notifies listeners with type "3" and mode 1;
 * onComplete clears cancelledLoading.
 */
package com.veltabex.minshengok.order;

import com.veltabex.framework.request.BaseRequest;
import com.veltabex.framework.network.ui.BaseTask;
import com.veltabex.framework.network.ui.ErrorHandler;
import com.veltabex.framework.network.ui.LoadingView;
import com.veltabex.minshengok.order.bean.OrderListCancelResult;

class CancelledNextPageCallback extends BaseTask<OrderListCancelResult> {
    final OrderManager manager;
    CancelledNextPageCallback(OrderManager manager, LoadingView ui, ErrorHandler errorHandler){
        super(ui, errorHandler);
        this.manager = manager;
    }
    @Override
    public void onSuccess(OrderListCancelResult result) {
        manager.cancelledPage = manager.cancelledPage+1;
        if (manager.cancelledResult != null) {
            // Inserting at index 0 keeps earlier rows first: 5 held plus 5 received gives 10 in
            // page order. With no prior result the new page stands alone.
            result.getOrderMainDtoAppList().addAll(0,manager.cancelledResult.getOrderMainDtoAppList());
        }
        manager.cancelledResult = result;
        for (OrderUpdateListener orderUpdateListener : manager.listeners) {
            orderUpdateListener.onOrdersUpdated("3",1,manager.cancelledResult);
        }
    }

    @Override
    public void onComplete(BaseRequest request) {
        super.onComplete(request);
        manager.cancelledLoading = false;
    }
}
