/*
 * Completes a first-page cancelled-orders request: the response replaces
 * OrderManager.cancelledResult, every registered listener is told with type "3" and mode 0, and
 * onComplete releases cancelledLoading so another cancelled-orders request can start.
 */
package com.veltabex.minshengok.order;

import com.veltabex.framework.request.BaseRequest;
import com.veltabex.framework.network.ui.BaseTask;
import com.veltabex.framework.network.ui.ErrorHandler;
import com.veltabex.framework.network.ui.LoadingView;
import com.veltabex.minshengok.order.bean.OrderListCancelResult;

class CancelledFirstPageCallback  extends BaseTask<OrderListCancelResult> {
    final OrderManager manager;
    CancelledFirstPageCallback(OrderManager manager, LoadingView ui, ErrorHandler errorHandler){
        super(ui, errorHandler);
        this.manager = manager;
    }
    @Override
    public void onSuccess(OrderListCancelResult result) {
        manager.cancelledResult = result;
        for (OrderUpdateListener orderUpdateListener : manager.listeners) {
            orderUpdateListener.onOrdersUpdated("3",0,manager.cancelledResult);
        }
    }

    @Override
    public void onComplete(BaseRequest request) {
        // The base handling runs before the flag is cleared.
        super.onComplete(request);
        manager.cancelledLoading = false;
    }
}
