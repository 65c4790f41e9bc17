/*
 * Network callback for a logistics request: the constructor hands the context to BaseTask, and a
 * successful result is passed unchanged to the owning LogisticsInfoActivity's showLogisticsInfo.
 */
package com.veltabex.minshengok.order.activity;

import android.app.Activity;

import com.veltabex.framework.network.ui.BaseTask;
import com.veltabex.minshengok.order.bean.LogisticsInfoResult;

class LogisticsInfoCallback extends BaseTask<LogisticsInfoResult> {

    final LogisticsInfoActivity activity;

    LogisticsInfoCallback(LogisticsInfoActivity activity, Activity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(LogisticsInfoResult result) {
        activity.showLogisticsInfo(result);
    }

}
