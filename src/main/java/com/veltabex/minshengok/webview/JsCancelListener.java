/*
 * Cancel-button handler for the JavaScript confirm dialog. Cancelling the JsResult makes the
 * page's confirm() return false and lets its script resume.
 */
package com.veltabex.minshengok.webview;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsCancelListener implements DialogInterface.OnClickListener {
    final DialogChromeClient chromeClient;
    final JsResult result;

    JsCancelListener(DialogChromeClient chromeClient, JsResult result) {
        this.chromeClient = chromeClient;
        this.result = result;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        result.cancel();
    }
}
