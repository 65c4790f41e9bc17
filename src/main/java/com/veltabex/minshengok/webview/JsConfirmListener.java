/*
 * OK-button handler for the JavaScript confirm dialog. Confirming the JsResult makes the page's
 * confirm() return true and lets its script resume.
 */
package com.veltabex.minshengok.webview;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsConfirmListener implements DialogInterface.OnClickListener {
    final DialogChromeClient chromeClient;
    final JsResult result;

    JsConfirmListener(DialogChromeClient chromeClient, JsResult result) {
        this.chromeClient = chromeClient;
        this.result = result;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        result.confirm();
    }
}
