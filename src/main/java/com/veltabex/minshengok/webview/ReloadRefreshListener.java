/*
 * Refresh callback for RefreshWebView: each onRefresh call reloads the current page of the wrapped
 * web view.
 */
package com.veltabex.minshengok.webview;

import com.veltabex.framework.view.refresh.RefreshCallback;

class ReloadRefreshListener implements RefreshCallback {

    final RefreshWebView refreshWebView;

    ReloadRefreshListener(RefreshWebView refreshWebView) {
        this.refreshWebView = refreshWebView;
    }


    @Override
    public void onRefresh() {
        refreshWebView.webView.reload();
    }
}
