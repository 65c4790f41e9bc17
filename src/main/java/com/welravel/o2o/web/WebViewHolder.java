/*
 * Inflates the web layout and wires the navigation bar's back view to the activity's click
 * handling. It sets up a WebView with JavaScript on and a plain WebViewClient, so followed links
 * load inside the view. WebActivity drives it through loadUrl and setTitleText. release destroys
 * the WebView, which must not be used afterwards.
 */
package com.welravel.o2o.web;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.welravel.o2o.R;
import com.welravel.o2o.framework.base.ViewHolder;
import com.welravel.o2o.framework.view.navigationbar.NavigationBar;

/** The web screen: its title and the page, whose links open in it. */
class WebViewHolder extends ViewHolder {
    private final NavigationBar navigationBar;
    private final WebView webView;

    WebViewHolder(WebActivity activity) {
        super(activity);
        setContent(R.layout.msb_activity_web);
        navigationBar = view(R.id.navi);
        navigationBar.getBackView().setOnClickListener(activity);
        webView = view(R.id.web);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
    }

    void loadUrl(String url) {
        webView.loadUrl(url);
    }

    void setTitleText(String title) {
        navigationBar.setTitle(title);
    }

    View getBackView() {
        return navigationBar.getBackView();
    }

    @Override
    protected void release() {
        webView.destroy();
    }
}
