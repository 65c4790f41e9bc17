/*
 * Key listener for the JavaScript alert dialog that DialogChromeClient builds. It logs each key
 * event and consumes it, so keys such as back never dismiss the alert.
 */
package com.veltabex.minshengok.webview;

import android.content.DialogInterface;
import android.util.Log;
import android.view.KeyEvent;

class AlertKeyListener implements DialogInterface.OnKeyListener {
    final DialogChromeClient chromeClient;

    AlertKeyListener(DialogChromeClient chromeClient) {
        this.chromeClient = chromeClient;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        Log.v("onJsAlert", "keyCode==" + keyCode + "event=" + event);
        // Returning true marks every key as handled, so the dialog never runs its own key
        // handling.
        return true;
    }
}
