/*
 * Forwards a successful bound-card query result to PayActivity.onBindCardsLoaded. Errors fall to
 * BaseTask's default handling.
 */
package com.veltabex.minshengok.pay;

import android.app.Activity;

import com.veltabex.framework.network.ui.BaseTask;
import com.veltabex.minshengok.pay.bean.BingdingResponse;

class BindingResponseCallback extends BaseTask<BingdingResponse> {
    final PayActivity activity;

    BindingResponseCallback(PayActivity activity, Activity hostActivity) {
        super(hostActivity);
        this.activity = activity;
    }

    @Override
    public void onSuccess(BingdingResponse result) {
        this.activity.onBindCardsLoaded(result);
    }
}
