/*
 * Decides where each link clicked in an AppWebView goes. shouldOverrideUrlLoading sends tel: URIs
 * to an activity that handles them. It sends URLs containing one of two configured markers to app
 * tabs through HomeNavigator. It opens links whose host differs from the current page's host in an
 * external activity. Every other URL loads in place. The remaining callbacks only log before or
 * after the default behaviour.
 */
package com.veltabex.minshengok.webview;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.veltabex.framework.application.BaseApplication;
import com.veltabex.framework.util.Logger;
import com.veltabex.minshengok.index.HomeNavigator;
import com.veltabex.minshengok.request.Constants2;

/**
 * WebViewClient
 */

public class AppWebViewClient extends WebViewClient {
    Activity activity;

    public AppWebViewClient(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Logger.logError("shouldOverrideUrlLoading  " + url);
        // Returning true stops the WebView from loading the URL itself; false lets it load in
        // place.
        boolean isShouldOverride = false;
        // The checks run in order. A marker URL on another host still goes to its tab, because the
        // marker tests come before the host test.
        if (url.startsWith("tel:")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // FLAG_ACTIVITY_NEW_TASK is needed because the intent is started from the application
            // context, not from an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            BaseApplication.getInstance().startActivity(intent);
            isShouldOverride = true;
        } else if (url.contains(Constants2.shoppingFunction)) {
            HomeNavigator.startCategoryTab(BaseApplication.getInstance());
            isShouldOverride = true;
        } else if (url.contains(Constants2.earnFunction)) {
            HomeNavigator.startWebTab(BaseApplication.getInstance());
            isShouldOverride = true;
        } else if (view.getUrl() != null && !TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(view.getUrl()).getHost())) {
            // A page of another site opens in the browser, away from the bridge that this view gives its pages.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            BaseApplication.getInstance().startActivity(intent);
            isShouldOverride = true;
        }
        // The host test uses the null-safe TextUtils.equals. So a link with no host, such as a
        // mailto: URI, differs from a current host like A and goes out. While view.getUrl() is
        // still null, no host test runs and false is returned.
        return isShouldOverride;
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
        Logger.logError("onLoadResource  " + url);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // Only logs the host; returning the default result, null, lets the WebView fetch the
        // resource normally.
        Logger.logError("shouldInterceptRequest  " + request.getUrl().getHost());
        return super.shouldInterceptRequest(view, request);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        Logger.logError("onReceivedError  " + failingUrl);
    }
}
