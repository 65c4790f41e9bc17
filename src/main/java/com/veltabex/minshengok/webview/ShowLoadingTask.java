/*
 * Runnable that shows the loading indicator of the bridge's activity. The activity must be a
 * BaseActivity, or the cast throws.
 */
package com.veltabex.minshengok.webview;

import com.veltabex.minshengok.base.BaseActivity;

class ShowLoadingTask implements Runnable {

    final JsBridge bridge;

    ShowLoadingTask(JsBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        ((BaseActivity) bridge.activity).showLoading();
    }
}
