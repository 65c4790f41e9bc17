/*
 * Login result callback that wakes one thread waiting on JsBridge's webViewUserLock, whether the
 * login succeeds or is cancelled. It logs the calling thread's name inside the lock and a message
 * after it, and does not read the User.
 */
package com.veltabex.minshengok.webview;

import com.veltabex.framework.util.Logger;
import com.veltabex.minshengok.user.UserCallback;
import com.veltabex.minshengok.user.bean.User;

class LoginLockListener implements UserCallback {

    final JsBridge bridge;

    LoginLockListener(JsBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void onSuccess(User user) {
        synchronized (bridge.webViewUserLock) {
            // The thread name shows which thread delivers the callback; it cannot be the waiting
            // thread, which stays blocked until this notify runs.
            Logger.logError("onLoginSuccess THREAD " + Thread.currentThread().getName());
            bridge.webViewUserLock.notify();
        }
        Logger.logError("onLoginSuccess  webviewUserLock.notify()");
    }

    @Override
    public void onCancel() {
        synchronized (bridge.webViewUserLock) {
            Logger.logError("onLoginSuccess THREAD " + Thread.currentThread().getName());
            bridge.webViewUserLock.notify();
        }
        Logger.logError("onLoginCancel  webviewUserLock.notify()");
    }
}
