/*
 * Key listener that AppWebView installs on itself, so a back key press moves back one page in
 * history when there is one.
 */
package com.veltabex.minshengok.webview;

import android.view.KeyEvent;
import android.view.View;

class BackKeyListener implements View.OnKeyListener {

    final AppWebView webView;

    BackKeyListener(AppWebView webView) {
        this.webView = webView;
    }


    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only ACTION_DOWN is consumed. Returning false otherwise, including back with no history,
        // lets the activity handle the event.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
                webView.goBack();
                return true;
            }
        }
        return false;
    }
}
