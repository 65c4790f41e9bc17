/*
 * Key listener for the JavaScript prompt dialog. It logs every key event under the onJsPrompt tag
 * and consumes it by returning true, so back cannot close the prompt.
 */
package com.veltabex.minshengok.webview;

import android.content.DialogInterface;
import android.util.Log;
import android.view.KeyEvent;

class PromptKeyListener implements DialogInterface.OnKeyListener {

    final DialogChromeClient chromeClient;

    PromptKeyListener(DialogChromeClient chromeClient) {
        this.chromeClient = chromeClient;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        Log.v("onJsPrompt", "keyCode==" + keyCode + "event=" + event);
        return true;
    }
}
