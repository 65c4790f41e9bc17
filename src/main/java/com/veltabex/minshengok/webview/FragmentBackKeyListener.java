/*
 * Back-key handler for the fragment's web view. When history exists, on one of two success pages
 * it opens a new WebViewActivity at a fixed URL and finishes the activity; on any other page it
 * goes back one page.
 */
package com.veltabex.minshengok.webview;

import android.view.KeyEvent;
import android.view.View;

import com.veltabex.minshengok.request.Constants2;

class FragmentBackKeyListener implements View.OnKeyListener {


    final DefaultWebViewFragment fragment;

    FragmentBackKeyListener(DefaultWebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only ACTION_DOWN of back with non-empty history is consumed. Otherwise false lets the
        // activity handle back, even on a success page with no history.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK && fragment.mRefreshWebview.getWebView().canGoBack()) {
                if (fragment.mRefreshWebview.getWebView().getUrl().contains(Constants2.universalSuccessPage)) {
                    WebViewLauncher.openWebView("http://ins1.shop.example/", fragment.getActivity());
                    fragment.getActivity().finish();
                } else if (fragment.mRefreshWebview.getWebView().getUrl().contains(Constants2.paySuccessPage)) {
                    WebViewLauncher.openWebView("http://ins1.shop.example/orderMy.html", fragment.getActivity());
                    fragment.getActivity().finish();
                } else {
                    fragment.mRefreshWebview.getWebView().goBack();
                }
                return true;
            }
        }
        return false;
    }
}
