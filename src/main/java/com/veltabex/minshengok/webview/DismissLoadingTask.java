/*
 * Runnable that hides the loading indicator of the bridge's activity. The activity must be a
 * BaseActivity, or the cast throws.
 */
package com.veltabex.minshengok.webview;

import com.veltabex.minshengok.base.BaseActivity;

class DismissLoadingTask implements Runnable {

    final JsBridge bridge;

    DismissLoadingTask(JsBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        ((BaseActivity) bridge.activity).dismissLoading();
    }
}
