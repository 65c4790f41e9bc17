/*
 * Loads a fixed search page into the fragment's web view on click, adding a new history entry that
 * the back listener can return from.
 */
package com.veltabex.minshengok.index.fragments;

import android.view.View;

class LifeWebViewSearchListener implements View.OnClickListener {
  final LifeWebViewFragment fragment;

  LifeWebViewSearchListener(LifeWebViewFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    this.fragment.mRefreshWebview.getWebView().loadUrl("http://deals.example/groupon/search.html");
  }
}
