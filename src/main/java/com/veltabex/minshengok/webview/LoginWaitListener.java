/*
 * Login callback that notifies one thread waiting on JsBridge's webViewUserLock on both success
 * and cancel, without logging or reading the User.
 */
package com.veltabex.minshengok.webview;

import com.veltabex.minshengok.user.UserCallback;
import com.veltabex.minshengok.user.bean.User;

class LoginWaitListener implements UserCallback {

    final JsBridge bridge;

    LoginWaitListener(JsBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void onSuccess(User user) {
        // notify wakes a single waiter; if no thread is waiting yet, the signal is not kept.
        synchronized (bridge.webViewUserLock) {
            bridge.webViewUserLock.notify();
        }
    }

    @Override
    public void onCancel() {
        synchronized (bridge.webViewUserLock) {
            bridge.webViewUserLock.notify();
        }
    }
}
