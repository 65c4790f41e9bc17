/*
 * Web view client for the product detail page: when the page navigates to a URL holding the
 * getProductDetail callback marker, it calls the page's getProductDetail function with the stored
 * description instead of loading that URL.
 */
package com.veltabex.minshengok.mall.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.webkit.WebView;

import com.veltabex.minshengok.webview.AppWebViewClient;

class ProductWebViewClient extends AppWebViewClient {
    final SingleProductActivity activity;

    ProductWebViewClient(SingleProductActivity activity, Activity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public boolean shouldOverrideUrlLoading(final WebView view, String url) {
        boolean returnValue = false;
        if (url.contains("xxx.xx?callback=getProductDetail")) {
            // String.valueOf turns a null description into the text "null", so escaping never
            // receives null.
            activity.productWV.loadUrl("javascript:getProductDetail('" + escapeJsString(String.valueOf(activity.productDetailContent)) + "')");
            // Returning true keeps the web view from loading the marker URL itself.
            returnValue = true;
        } else {
            returnValue = super.shouldOverrideUrlLoading(view, url);
        }
        return returnValue;
    }

    private static String escapeJsString(String value) {
        StringBuilder sb = new StringBuilder(value.length() + 16);
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '\\' || c == '\'' || c == '"' || c == '%' || c == '<' || c == '>'
                    || c < 0x20 || c == '\u2028' || c == '\u2029') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
