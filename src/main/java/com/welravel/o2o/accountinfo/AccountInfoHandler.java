/*
 * Shows account info results on the main thread, since it is built on the main looper. Every
 * message hides the progress bar; what 1 shows obj as a String alert, what 2 passes it as a string
 * map to showAccountInfo, and any other code only hides the bar.
 */
package com.welravel.o2o.accountinfo;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import java.util.Map;

/** Shows the account info reply on the screen: 1 a failure's message, 2 the account's status. */
class AccountInfoHandler extends Handler {
    private final AccountInfoActivity host;

    AccountInfoHandler(AccountInfoActivity host) {
        super(Looper.getMainLooper());
        this.host = host;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void handleMessage(Message msg) {
        host.progressBar.setVisibility(View.GONE);
        if (msg.what == 1) {
            host.alertCancelableMsg((String) msg.obj);
        } else if (msg.what == 2) {
            host.showAccountInfo((Map<String, String>) msg.obj);
        }
    }
}
