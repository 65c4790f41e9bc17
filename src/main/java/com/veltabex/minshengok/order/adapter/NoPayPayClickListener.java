/*
 * Starts the payment screen for the order in a stored NoPayAdapter row, using the signed-in user's
 * id.
 */
package com.veltabex.minshengok.order.adapter;

import android.view.View;

import com.veltabex.minshengok.pay.PayLauncher;
import com.veltabex.minshengok.user.NoUserException;
import com.veltabex.minshengok.user.UserManager;

class NoPayPayClickListener implements View.OnClickListener {
    final NoPayAdapter adapter;
    final int position;

    NoPayPayClickListener(NoPayAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        try {
            // The payment type is passed as stored, and the amount becomes a String by
            // concatenating it with an empty string.
            PayLauncher.startPayActivity(adapter.context,adapter.orders.get(position).getPaymentType(), adapter.orders.get(position).getOrderNo(), UserManager.requireUser().getId(),""+adapter.orders.get(position).getOrderAmount());
        } catch (NoUserException e) {
            // With no signed-in user only the stack trace is printed.
            e.printStackTrace();
        }
    }
}
