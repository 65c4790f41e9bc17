package com.veltabex.minshengok.order.adapter;

import android.content.Intent;
import android.view.View;

import com.veltabex.minshengok.index.views.OnPageClickListener;
import com.veltabex.minshengok.order.activity.OrderDetailsActivity;
import com.veltabex.minshengok.order.bean.OrderListPayedResult.OrderSubDetailDtoAppListEntity;

/**
 *详情
 */

class PayedDetailsListener implements OnPageClickListener {
    final PayedAdapter adapter;
    final int position;

    PayedDetailsListener(PayedAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onPageClick(View villageHot, int position1) {
        Intent intent = new Intent(adapter.context, OrderDetailsActivity.class);
        // The sub-order number, not a main order number, is sent as "order_num".
        intent.putExtra("order_num", ((OrderSubDetailDtoAppListEntity) adapter.orders.get(position)).getOrderSubNo());
        intent.putExtra("status", "已支付");
        adapter.context.startActivity(intent);
    }
}
