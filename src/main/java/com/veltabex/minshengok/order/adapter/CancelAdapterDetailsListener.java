package com.veltabex.minshengok.order.adapter;

import android.content.Intent;
import android.view.View;

import com.veltabex.minshengok.index.views.OnPageClickListener;
import com.veltabex.minshengok.order.activity.OrderDetailsActivity;
import com.veltabex.minshengok.order.bean.OrderListCancelResult.OrderMainDtoAppListEntity;

/**
 * Opens the details of the CancelAdapter order at the stored position, with "status" set to 已取消.
 */
class CancelAdapterDetailsListener implements OnPageClickListener {
    final CancelAdapter adapter;
    final int position;

    CancelAdapterDetailsListener(CancelAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onPageClick(View villageHot, int position1) {
        Intent intent = new Intent(adapter.context, OrderDetailsActivity.class);
        intent.putExtra("order_num", ((OrderMainDtoAppListEntity) adapter.orders.get(position)).getOrderNo());
        intent.putExtra("status", "已取消");
        adapter.context.startActivity(intent);
    }
}
