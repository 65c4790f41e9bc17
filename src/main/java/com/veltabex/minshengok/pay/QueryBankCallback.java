/*
 * Passes a bank-number query result to PayActivity.onBankNumbersLoaded only when the result is
 * non-null and its list holds at least one entry. An empty result leaves the activity unchanged.
 */
package com.veltabex.minshengok.pay;

import android.app.Activity;

import com.veltabex.framework.network.ui.BaseTask;
import com.veltabex.minshengok.pay.bean.QueryBankNumberInfo;

class QueryBankCallback extends BaseTask<QueryBankNumberInfo> {
    final PayActivity activity;

    QueryBankCallback(PayActivity activity, Activity hostActivity) {
        super(hostActivity);
        this.activity = activity;
    }

    @Override
    public void onSuccess(QueryBankNumberInfo result) {
        if (result != null && result.getResult().size() > 0) {
            this.activity.onBankNumbersLoaded(result);
        }
    }
}
