/*
 * Payment result callback that stores the name and result into JsBridge's payCode and payResult,
 * then wakes one thread waiting on payLock so that thread can read them.
 */
package com.veltabex.minshengok.webview;

import com.veltabex.framework.util.Logger;
import com.veltabex.minshengok.pay.PayResultListener;

class PayCallbackListener implements PayResultListener {

    final JsBridge bridge;

    PayCallbackListener(JsBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void onPayResult(String name, String result) {
        bridge.payCode = name;
        bridge.payResult = result;
        Logger.logError("payResult result" + result);
        synchronized (bridge.payLock) {
            bridge.payLock.notify();
        }
    }

}
