package com.veltabex.minshengok.order.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens the logistics screen for the sub-order shown on the details screen. The number goes in
 * the "logistics_info" extra that LogisticsInfoActivity reads.
 */
class LogisticsClickListener implements View.OnClickListener {

    final OrderDetailsActivity activity;
    final String orderNum;

    LogisticsClickListener(OrderDetailsActivity activity, String orderNum) {
        this.activity = activity;
        this.orderNum = orderNum;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, LogisticsInfoActivity.class);
        intent.putExtra("logistics_info", orderNum);
        activity.startActivity(intent);
    }

}
