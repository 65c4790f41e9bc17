package com.veltabex.framework.network.ui;

import android.content.DialogInterface;

import com.veltabex.framework.network.request.BaseRequest;

class LoadingCancelListener implements DialogInterface.OnCancelListener {
    final LoadingManager manager;

    LoadingCancelListener(LoadingManager manager) {
        this.manager = manager;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Reads the manager's live list; null entries are skipped.
        for (BaseRequest request : manager.requests) {
            if (request != null) {
                request.g();
            }
        }
    }
}
