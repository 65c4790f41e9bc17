/*
 * Handles a cancelled-orders reload: the response replaces cancelledResult without merging,
 * listeners get type "3" and mode 2, and onComplete clears cancelledLoading; reloadCancelled has
 * already reset cancelledPage to 1.
 */
package com.veltabex.minshengok.order;

import com.veltabex.framework.request.BaseRequest;
import com.veltabex.framework.network.ui.BaseTask;
import com.veltabex.framework.network.ui.ErrorHandler;
import com.veltabex.framework.network.ui.LoadingView;
import com.veltabex.minshengok.order.bean.OrderListCancelResult;

class CancelledReloadCallback extends BaseTask<OrderListCancelResult> {
    final OrderManager manager;
    CancelledReloadCallback(OrderManager manager, LoadingView ui, ErrorHandler errorHandler){
        super(ui, errorHandler);
        this.manager = manager;
    }
    @Override
    public void onSuccess(OrderListCancelResult result) {
        // Dropping earlier pages keeps the held rows in step with cancelledPage being 1.
        manager.cancelledResult = result;
        for (OrderUpdateListener orderUpdateListener : manager.listeners) {
            orderUpdateListener.onOrdersUpdated("3",2,manager.cancelledResult);
        }
    }

    @Override
    public void onComplete(BaseRequest request) {
        super.onComplete(request);
        manager.cancelledLoading = false;
    }
}
