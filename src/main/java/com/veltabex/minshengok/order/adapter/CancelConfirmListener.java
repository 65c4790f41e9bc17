/*
 * Handles the confirm button of the cancel dialog. It builds a cancel-order request from the row's
 * order number and the signed-in user's id and name, then hands it to RequestManager with a
 * CancelResultCallback.
 */
package com.veltabex.minshengok.order.adapter;

import android.content.DialogInterface;

import com.veltabex.framework.network.ui.RequestManager;
import com.veltabex.minshengok.order.activity.MyOrderActivity;
import com.veltabex.minshengok.request.OrderRequests;
import com.veltabex.minshengok.user.NoUserException;
import com.veltabex.minshengok.user.UserManager;

class CancelConfirmListener implements DialogInterface.OnClickListener {
    final AllOrderCancelClickListener cancelClickListener;

    CancelConfirmListener(AllOrderCancelClickListener cancelClickListener) {
        this.cancelClickListener = cancelClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            String userId = UserManager.requireUser().getId();
            String userName = UserManager.requireUser().getUserName();
           // The adapter's context is cast to MyOrderActivity, so this needs an adapter built with
           // that activity. The callback records the order and position at this moment.
           RequestManager.forTag(CancelConfirmListener.this).newGsonRequest(OrderRequests.buildCancelOrderRequest(cancelClickListener.adapter.orders.get(cancelClickListener.position).getOrderNo(), userId, userName), new CancelResultCallback(CancelConfirmListener.this, (MyOrderActivity) cancelClickListener.adapter.context));
        } catch (NoUserException e) {
            // Without a signed-in user no request is sent and only the stack trace is printed.
            e.printStackTrace();
        }
    }
}
