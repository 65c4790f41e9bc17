/*
 * Receives page load progress and titles from ProgressChromeClient for an AppWebView.
 */
package com.veltabex.minshengok.webview;

public interface WebViewCallback {
    /**
     * WebView progress runs from 0 to 100.
     */
    void onProgress(int progress);

    void onGetTitle(String title);
}
