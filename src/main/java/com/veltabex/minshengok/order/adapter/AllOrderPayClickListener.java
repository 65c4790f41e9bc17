/*
 * Starts the payment screen for the order in a stored AllOrderAdapter row, using the signed-in
 * user's id.
 */
package com.veltabex.minshengok.order.adapter;

import android.view.View;

import com.veltabex.minshengok.pay.PayLauncher;
import com.veltabex.minshengok.user.NoUserException;
import com.veltabex.minshengok.user.UserManager;

class AllOrderPayClickListener implements View.OnClickListener {
    final AllOrderAdapter adapter;
    final int position;

    AllOrderPayClickListener(AllOrderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        try {
            // The payment type string is parsed with Integer.parseInt, so a non-numeric value
            // throws NumberFormatException.
            PayLauncher.startPayActivity(adapter.context,Integer.parseInt(adapter.orders.get(position).getPaymentType()),adapter.orders.get(position).getOrderNo(), UserManager.requireUser().getId(),adapter.orders.get(position).getOrderAmount());
        } catch (NoUserException e) {
            // With no signed-in user the stack trace is printed and no payment screen opens.
            e.printStackTrace();
        }
    }
}
