/*
 * Wraps an AppWebView in an MSRefreshView and acts as the web view's callback. It stops the
 * refresh spinner at full progress and passes progress and title on to one listener. The context
 * must be an Activity, since the constructor casts it for AppWebView.
 */
package com.veltabex.minshengok.webview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.veltabex.framework.view.refresh.MSRefreshView;

/**
 * An AppWebView inside a pull-to-refresh layout: pulling reloads the page, and the spinner stops
 * once the page is loaded. Progress and title go on to the listener set by the fragment.
 */
public class RefreshWebView extends RelativeLayout implements WebViewCallback {
    MSRefreshView refreshView;
    AppWebView webView;
    WebViewCallback listener;

    public RefreshWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshView = new MSRefreshView(context);
        // Passing this makes the web view report progress and title to the methods below.
        webView = new AppWebView((Activity) context, this);
        refreshView.addView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        addView(refreshView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        refreshView.setIRefreshListener(new ReloadRefreshListener(this));
    }

    public AppWebView getWebView() {
        return webView;
    }

    public void setMsWebViewEventListener(WebViewCallback listener) {
        this.listener = listener;
    }

    public void releaseWebView() {
        webView.releaseWebView();
    }

    @Override
    public void onProgress(int progress) {
        // The >= test means any report at or past 100 stops the spinner.
        if (progress >= 100) {
            refreshView.dismissLoading();
        }
        // The listener is null until setMsWebViewEventListener runs, which the fragment does in
        // onViewCreated.
        if (listener != null) {
            listener.onProgress(progress);
        }
    }

    @Override
    public void onGetTitle(String title) {
        if (listener != null) {
            listener.onGetTitle(title);
        }
    }
}
