/*
 * UnionPay result callback that maps the result text, ignoring case, to a message and status on
 * JsBridge and wakes a thread waiting on unionPayLock. success gives status "true", fail gives
 * "failed" and cancel gives "cancel".
 */
package com.veltabex.minshengok.webview;

import com.veltabex.minshengok.pay.UnionPayResultListener;

class PayResultListener implements UnionPayResultListener {

    final JsBridge bridge;

    PayResultListener(JsBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void onUnionPayResult(String result) {
        synchronized (bridge.unionPayLock) {
            // result must not be null, since equalsIgnoreCase is called on it. Any other text
            // leaves both fields unchanged but still notifies.
            if (result.equalsIgnoreCase("success")) {
                bridge.payMessage = "支付成功";
                bridge.payStatus = "true";
            } else if (result.equalsIgnoreCase("fail")) {
                bridge.payMessage = "支付失败";
                bridge.payStatus = "failed";
            } else if (result.equalsIgnoreCase("cancel")) {
                bridge.payMessage = "支付取消";
                bridge.payStatus = "cancel";
            }
            bridge.unionPayLock.notify();
        }
    }
}
