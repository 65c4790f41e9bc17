/*
 * A WebView subclass that configures itself in every constructor. It uses a software layer and
 * turns on JavaScript and DOM storage. It sets up an app cache in the application cache directory
 * while loading pages from the network only. It adds a thin horizontal progress bar as a child
 * view, then installs this package's page client, chrome client, JavaScript bridge and back-key
 * listener. ProgressChromeClient reads the progressBar and listener fields to drive the bar and to
 * report progress and titles, and releaseWebView detaches and destroys the view.
 */
package com.veltabex.minshengok.webview;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import cn.soltafen.community.sale.R;

import com.veltabex.framework.application.BaseApplication;
import com.veltabex.framework.util.DensityUtil;

public class AppWebView extends WebView {

    Activity activity;
    ProgressBar progressBar;
    /**
     * Set by the two-argument constructor and may stay null, so ProgressChromeClient checks it
     * before each call.
     */
    WebViewCallback listener;

    public AppWebView(Activity activity) {
        super(activity);
        this.activity = activity;
        setupWebView();
    }

    public AppWebView(Activity activity, WebViewCallback listener) {
        super(activity);
        this.activity = activity;
        this.listener = listener;
        setupWebView();
    }

    /**
     * Used when inflated from layout XML; the context must be an Activity, because it is cast here
     * and later used for the window and resources.
     */
    public AppWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        activity = (Activity) context;
        setupWebView();
    }

    /**
     * Detaches the view from its parent before destroy(); after destroy a WebView must not be used
     * again.
     */
    public void releaseWebView() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        destroy();
    }

    private void setupWebView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            try {
                // Software rendering; any failure is printed and ignored so the rest of the setup
                // still runs.
                setLayerType(LAYER_TYPE_SOFTWARE, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        try {
            // Keeps the soft keyboard hidden at start and resizes the window when it does show;
            // any failure here is swallowed.
            activity.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                            | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        } catch (Exception e) {
        }
        getSettings().setSupportZoom(true);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        // 8 * 1024 * 1024 bytes, that is 8 MiB, for the app cache.
        getSettings().setAppCacheMaxSize(8 * 1024 * 1024);
        String appCachePath = BaseApplication.getInstance().getCacheDir().getAbsolutePath();
        getSettings().setAppCachePath(appCachePath);
        getSettings().setAllowFileAccess(false);
        getSettings().setAppCacheEnabled(true);
        // LOAD_NO_CACHE loads pages from the network instead of the cache, whatever the app cache
        // settings above.
        getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // The bar matches the view's width and is 4 dp high. It must exist before the chrome
        // client is set, because ProgressChromeClient uses it on every progress update.
        progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                DensityUtil.dp2px(getContext(), 4)));
        progressBar.setProgressDrawable(activity.getResources().getDrawable(R.drawable.progressbar_custom));
        addView(progressBar);
        setWebChromeClient(new ProgressChromeClient(this));
        setWebViewClient(new AppWebViewClient(activity));
        // Pages in this view reach a JsBridge instance under the JavaScript name msok.
        addJavascriptInterface(new JsBridge(activity), "msok");
        scrollTo(0, 0);
        // A back key press steps back through page history when there is any; see BackKeyListener.
        setOnKeyListener(new BackKeyListener(this));
    }
}
