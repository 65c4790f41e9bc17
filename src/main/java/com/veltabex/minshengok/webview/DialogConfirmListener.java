/*
 * OK-button handler for ShowDialogTask's tip dialog. It wakes one thread waiting on JsBridge's
 * dialogLock so that thread can continue.
 */
package com.veltabex.minshengok.webview;

import android.content.DialogInterface;

class DialogConfirmListener implements DialogInterface.OnClickListener {
    final ShowDialogTask task;

    DialogConfirmListener(ShowDialogTask task) {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // notify() must be called while holding the lock's monitor, or it throws
        // IllegalMonitorStateException.
        synchronized (task.bridge.dialogLock) {
            task.bridge.dialogLock.notify();
        }
    }
}
