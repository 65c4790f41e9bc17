/*
 * Chrome client for AppWebView that adds progress and title reporting to DialogChromeClient's
 * dialogs. Each progress step sets the view's progress bar and is passed to the optional listener.
 * At 100 the current title is sent again and the bar is hidden; nothing in this class shows it
 * again.
 */
package com.veltabex.minshengok.webview;

import android.view.View;
import android.webkit.WebView;

import com.veltabex.framework.util.Logger;

class ProgressChromeClient extends DialogChromeClient {

    final AppWebView webView;

    ProgressChromeClient(AppWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        Logger.logError("title " + title);
        if (webView.listener != null)
            webView.listener.onGetTitle(title);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        webView.progressBar.setProgress(newProgress);
        if (webView.listener != null)
            webView.listener.onProgress(newProgress);
        // Sending view.getTitle() at 100 gives the listener the final title even if
        // onReceivedTitle arrived earlier or not at all.
        if (newProgress >= 100) {
            if (webView.listener != null)
                webView.listener.onGetTitle(view.getTitle());
            webView.progressBar.setVisibility(View.GONE);
        }
    }
}
