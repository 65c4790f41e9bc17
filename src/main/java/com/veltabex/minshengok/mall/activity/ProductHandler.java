package com.veltabex.minshengok.mall.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

/**
 * Message 1 refreshes the sale countdown and comes back a second later, for as long as the shown
 * product has a sale window. The activity removes it when it pauses.
 */
class ProductHandler extends Handler {
    final SingleProductActivity activity;

    ProductHandler(SingleProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1 && activity.product != null
                && !TextUtils.isEmpty(activity.product.getCommunityEndTime())) {
            activity.refreshCountdown();
            sendEmptyMessageDelayed(1, 1000);
        }
    }
}
