/*
 * Logs each key pressed while the confirm dialog is open and returns true, consuming every key,
 * back included, so no key closes the dialog.
 */
package com.veltabex.minshengok.webview;

import android.content.DialogInterface;
import android.util.Log;
import android.view.KeyEvent;

class ConfirmKeyListener implements DialogInterface.OnKeyListener {
    final DialogChromeClient chromeClient;

    ConfirmKeyListener(DialogChromeClient chromeClient) {
        this.chromeClient = chromeClient;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        Log.v("onJsConfirm", "keyCode==" + keyCode + "event=" + event);
        return true;
    }
}
