/*
 * Runs UserManager.ensureLoggedIn with the bridge's activity on the UI thread; JsBridge posts it
 * for login, session id, user id and checkout, each with its own callback.
 */
package com.veltabex.minshengok.webview;

import com.veltabex.minshengok.user.UserCallback;
import com.veltabex.minshengok.user.UserManager;

class LoginTask implements Runnable {
    final JsBridge bridge;
    final UserCallback callback;

    LoginTask(JsBridge bridge, UserCallback callback) {
        this.bridge = bridge;
        this.callback = callback;
    }

    @Override
    public void run() {
        UserManager.ensureLoggedIn(bridge.activity, callback);
    }
}
