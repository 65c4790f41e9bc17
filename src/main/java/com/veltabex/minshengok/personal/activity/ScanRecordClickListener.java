/*
 * Debounced click listener that forwards each accepted click to MyScanActivity.gotoScanRecord,
 * keeping the view binder and activity it was built with.
 */
package com.veltabex.minshengok.personal.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ScanRecordClickListener extends DebouncingOnClickListener {
    final MyScanActivity$$ViewBinder binder;
    final MyScanActivity activity;

    ScanRecordClickListener(MyScanActivity$$ViewBinder binder, MyScanActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.gotoScanRecord();
    }
}
