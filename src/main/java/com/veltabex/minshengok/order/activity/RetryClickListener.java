/*
 * Plain, undebounced click listener that requests logistics again, passing the activity's
 * logisticsInfoId field as read at click time.
 */
package com.veltabex.minshengok.order.activity;

import android.view.View;

class RetryClickListener implements View.OnClickListener {

    final LogisticsInfoActivity activity;

    RetryClickListener(LogisticsInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadLogisticsInfo(activity.logisticsInfoId);
    }

}
