/*
 * Base fragment for pages that show a single web page inside the view with id index_content.
 * Subclasses supply the address through getPageUrl and call initWebView to create, attach and load
 * the web view. Loading state is not applied directly; setLoading posts a message to a
 * WebViewHandler bound to this fragment. The web view is torn down in onDestroy.
 */
package cn.soltafen.community.sale.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.soltafen.community.sale.R;
import cn.soltafen.community.sale.view.BaseWebview;
import cn.soltafen.community.sale.view.WebViewHost;

public abstract class BaseWebViewFragment extends BasicFragment implements
        WebViewHost {

    BaseWebview webView;
    RelativeLayout webContainer;

    /**
     * 获取页面地址
     */
    public abstract String getPageUrl();

    /**
     * Loading changes are routed through this handler. setLoading posts to it instead of changing
     * views itself.
     */
    Handler handler = new WebViewHandler(this);

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only the refresh setup runs here. The web view is created when a subclass calls
        // initWebView.
        setupRefresh();
    }

    /**
     * 初始化主页和基本的设置
     */
    protected void initWebView() {
        webContainer = (RelativeLayout) findView(R.id.index_content);
        webView = new BaseWebview(getActivity(), this);
        // -1 in both dimensions is MATCH_PARENT, so the web view fills the container.
        webView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        webView.attachTo(webContainer);
        // Loading is set to true before loadPage, so the loading state is already posted when the
        // page starts loading.
        setLoading(true);
        webView.loadPage(getPageUrl());
    }

    /**
     * 设置页面loading
     */
    @Override
    public void setLoading(boolean loading) {
        Message msg = handler.obtainMessage();
        if (loading) {
            // Message codes: 1 means start loading and 2 means stop loading. WebViewHandler
            // interprets them.
            msg.what = 1;
        } else {
            msg.what = 2;
        }
        handler.sendMessage(msg);
    }

    @Override
    public Activity getHostActivity() {
        return getActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // webView stays null if initWebView was never called, so the guard keeps destroy from
        // failing in that case.
        if (webView != null) {
            webView.destroyWebView();
        }
    }

}
