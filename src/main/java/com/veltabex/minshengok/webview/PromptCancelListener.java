/*
 * A dialog button that cancels the page's prompt: the JsPromptResult is cancelled, so the page's
 * prompt call returns null.
 */
package com.veltabex.minshengok.webview;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;

class PromptCancelListener implements DialogInterface.OnClickListener {
    final DialogChromeClient chromeClient;
    final JsPromptResult result;

    PromptCancelListener(DialogChromeClient chromeClient, JsPromptResult result) {
        this.chromeClient = chromeClient;
        this.result = result;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        result.cancel();
    }
}
