/*
 * Fills the scan list screen once its data loads.
 */
package com.veltabex.minshengok.personal.activity;

import android.app.Activity;

import com.veltabex.minshengok.personal.adapter.MyScanListAdapter;
import com.veltabex.minshengok.personal.bean.MyScan;
import com.veltabex.framework.network.ui.BaseTask;

class ScanListLoadCallback extends BaseTask<MyScan> {
    final ScanListActivity activity;

    ScanListLoadCallback(ScanListActivity activity, Activity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(MyScan myScan) {
        // On a non-null reply a new MyScanListAdapter over getUserData replaces the list's
        // adapter; a null reply leaves the list unchanged.
        if (myScan != null) {
            activity.scanListAdapter = new MyScanListAdapter(activity, myScan.getUserData());
            activity.scanlist_lv.setAdapter(activity.scanListAdapter);
        }
    }
}
