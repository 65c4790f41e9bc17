/*
 * Starts UnionPay for one order number from the UI thread, sending the outcome to a
 * PayResultListener for the bridge while JsBridge.unionPay waits.
 */
package com.veltabex.minshengok.webview;

import com.veltabex.minshengok.pay.PayLauncher;

class UnionPayTask implements Runnable {
    final JsBridge bridge;
    final String orderNo;

    UnionPayTask(JsBridge bridge, String orderNo) {
        this.bridge = bridge;
        this.orderNo = orderNo;
    }

    @Override
    public void run() {
        // "00" is UnionPay's production mode.
        PayLauncher.startUnionPay(bridge.activity, orderNo, "00", new PayResultListener(bridge));
    }
}
