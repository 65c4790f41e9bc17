/*
 * Confirm button handler of PayResultActivity. It reports tradeNo with code "1" to any registered
 * listener, posts PayCompletedEvent on the event bus, and then closes the screen.
 */
package com.veltabex.minshengok.pay;

import android.view.View;

import com.veltabex.framework.event.EventManager;

class ResultConfirmClickListener implements View.OnClickListener {
    final PayResultActivity activity;

    ResultConfirmClickListener(PayResultActivity p) {
        this.activity = p;
    }

    @Override
    public void onClick(View v) {
        PayLauncher.notifyPayResult(activity.tradeNo, "1");
        EventManager.getInstance().post(new PayCompletedEvent());
        activity.finish();
    }
}
