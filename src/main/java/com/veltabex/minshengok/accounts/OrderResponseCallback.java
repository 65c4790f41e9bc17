/*
 * After an order response arrives, launches payment for it and closes AccountActivity. onSuccess
 * passes PayLauncher.startPayActivity the order number from the response, the current user's id
 * and the total from the account response the activity stored earlier.
 */
package com.veltabex.minshengok.accounts;

import android.app.Activity;

import com.veltabex.framework.network.ui.BaseTask;
import com.veltabex.minshengok.accounts.bean.OrderResponse;
import com.veltabex.minshengok.pay.PayLauncher;
import com.veltabex.minshengok.user.UserManager;
import com.veltabex.minshengok.user.NoUserException;

class OrderResponseCallback extends BaseTask<OrderResponse> {
    final AccountActivity activity;

    OrderResponseCallback(final AccountActivity activity, Activity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(OrderResponse orderResponse) {
        try {
            // The flag is inverted relative to isDiscount: "1" yields 0, and any other value, null
            // included, yields 1.
            int isDisCountPay = "1".equals(activity.isDiscount) ? 0 : 1;
            PayLauncher.startPayActivity(activity, isDisCountPay, orderResponse.getOrderSn(), UserManager.requireUser().getId(),
                    activity.accountResponse.getOrdersTotalAmount() + "");
            activity.finish();
        } catch (NoUserException e) {
            e.printStackTrace();
        }
    }
}
