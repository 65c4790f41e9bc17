/*
 * Network callback that stores a MyScan result on MyScanActivity and shows its invite code. The
 * invited count is written only when it is positive, so a count of 0 leaves scan_num_tv unchanged.
 * A null result changes nothing.
 */
package com.veltabex.minshengok.personal.activity;

import android.app.Activity;

import com.veltabex.framework.network.ui.BaseTask;
import com.veltabex.minshengok.personal.bean.MyScan;

class MyScanCallback extends BaseTask<MyScan> {
    final MyScanActivity activity;

    MyScanCallback(MyScanActivity activity, Activity activity2) {
        super(activity2);
        this.activity = activity;
    }

    @Override
    public void onSuccess(MyScan myScan) {
        if (myScan != null) {
            if (myScan.getCount() > 0) {
                this.activity.scan_num_tv.setText("邀请人数：" + myScan.getCount() + "人");
            }
            this.activity.myScan = myScan;
            this.activity.myscan_codeedit_tv.setText(myScan.getInvitCode());
        }
    }
}
