/*
 * Starts WebViewActivity for a URL with url, get_post and title extras, where get_post is always
 * "0". It adds FLAG_ACTIVITY_NEW_TASK when the caller passes an Application context.
 */
package com.veltabex.minshengok.webview;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.veltabex.framework.util.Logger;

/**
 * WebView跳转适配器
 */

public class WebViewLauncher {

    public static void openWebView(String url, Context ctx) {
        // The value "0" is passed as the title extra.
        startWebViewActivity(url, ctx, "0");
        Logger.logError("openWebView" + url);
    }

    private static void startWebViewActivity(String url, Context context,
                                             String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("get_post", "0");
        intent.putExtra("title", title);
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK; an
        // Activity context keeps the new screen in its own task.
        if (context instanceof Application) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

}
