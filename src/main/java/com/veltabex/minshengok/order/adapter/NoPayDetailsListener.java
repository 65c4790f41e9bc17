/*
 * Opens OrderDetailsActivity for the order in a stored NoPayAdapter row, passing its order number
 * and the unpaid status text.
 */
package com.veltabex.minshengok.order.adapter;

import android.content.Intent;
import android.view.View;

import com.veltabex.minshengok.index.views.OnPageClickListener;
import com.veltabex.minshengok.order.activity.OrderDetailsActivity;

/**
 *详情
 */
class NoPayDetailsListener implements OnPageClickListener {
    final NoPayAdapter adapter;
    final int position;

    NoPayDetailsListener(NoPayAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onPageClick(View view, int clickedPosition) {
        // The clicked index is unused, so any image in the row opens the same order, read from
        // adapter.orders when clicked.
        Intent intent = new Intent(adapter.context, OrderDetailsActivity.class);
        intent.putExtra("order_num", adapter.orders.get(position).getOrderNo());
        intent.putExtra("status", "未支付");
        adapter.context.startActivity(intent);
    }
}
