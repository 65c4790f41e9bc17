/*
 * When the confirm dialog is cancelled rather than answered by a button, settles the JsResult with
 * cancel, so the page's confirm call returns false.
 */
package com.veltabex.minshengok.webview;

import android.content.DialogInterface;
import android.webkit.JsResult;

class ConfirmCancelListener implements DialogInterface.OnCancelListener {
    final DialogChromeClient chromeClient;
    final JsResult result;

    ConfirmCancelListener(DialogChromeClient chromeClient, JsResult result) {
        this.chromeClient = chromeClient;
        this.result = result;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        result.cancel();
    }
}
