/*
 * Opens OrderDetailsActivity for the order in a stored AllOrderAdapter row, tagged with the paid
 * status text.
 */
package com.veltabex.minshengok.order.adapter;

import android.content.Intent;
import android.view.View;

import com.veltabex.minshengok.index.views.OnPageClickListener;
import com.veltabex.minshengok.order.activity.OrderDetailsActivity;

class AllOrderPaidDetailsListener implements OnPageClickListener {
    final AllOrderAdapter adapter;
    final int position;

    AllOrderPaidDetailsListener(AllOrderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onPageClick(View view, int clickedPosition) {
        // clickedPosition is unused, so every commodity image in the row leads to the same order,
        // fetched from adapter.orders when clicked.
        Intent intent = new Intent(adapter.context, OrderDetailsActivity.class);
        intent.putExtra("order_num", adapter.orders.get(position).getOrderNo());
        intent.putExtra("status", "已支付");
        adapter.context.startActivity(intent);
    }
}
