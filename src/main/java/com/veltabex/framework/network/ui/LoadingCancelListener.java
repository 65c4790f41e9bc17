package com.veltabex.framework.network.ui;

import android.content.DialogInterface;

import com.veltabex.framework.request.BaseRequest;

import java.util.ArrayList;

class LoadingCancelListener implements DialogInterface.OnCancelListener {
    final LoadingManager manager;

    LoadingCancelListener(LoadingManager manager) {
        this.manager = manager;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Cancelling removes each request from the manager's list, so a copy is walked; null
        // entries are skipped.
        for (BaseRequest request : new ArrayList<BaseRequest>(manager.requests)) {
            if (request != null) {
                request.cancel();
            }
        }
    }
}
