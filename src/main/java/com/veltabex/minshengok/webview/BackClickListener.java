/*
 * Click handler for the fragment's back button. If the current page URL contains one of two
 * configured success-page markers, it opens a new WebViewActivity at a fixed URL and finishes the
 * current activity. Otherwise it steps back in page history and updates the title label, or, with
 * no history, hands over to the activity's back press.
 */
package com.veltabex.minshengok.webview;

import android.view.View;

import com.veltabex.minshengok.request.Constants2;

class BackClickListener implements View.OnClickListener {

    final DefaultWebViewFragment fragment;

    BackClickListener(DefaultWebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.mRefreshWebview != null && fragment.mRefreshWebview.getWebView() != null && fragment.mRefreshWebview.getWebView().getUrl() != null &&
                fragment.mRefreshWebview.getWebView().getUrl().contains(Constants2.universalSuccessPage)) {
            // Finishing right after the launch replaces the success page, so back cannot return to
            // it.
            WebViewLauncher.openWebView("http://ins1.shop.example/", fragment.getActivity());
            fragment.getActivity().finish();
        } else if (fragment.mRefreshWebview != null && fragment.mRefreshWebview.getWebView() != null && fragment.mRefreshWebview.getWebView().getUrl() != null &&
                fragment.mRefreshWebview.getWebView().getUrl().contains(Constants2.paySuccessPage)) {
            WebViewLauncher.openWebView("http://ins1.shop.example/orderMy.html", fragment.getActivity());
            fragment.getActivity().finish();
        } else if (fragment.mRefreshWebview.getWebView().canGoBack()) {
            fragment.mRefreshWebview.getWebView().goBack();
            // The title label is updated to the web view's title after stepping back.
            fragment.tvWebviewTitle.setText(fragment.mRefreshWebview.getWebView().getTitle());
        } else {
            fragment.getActivity().onBackPressed();
        }
    }
}
