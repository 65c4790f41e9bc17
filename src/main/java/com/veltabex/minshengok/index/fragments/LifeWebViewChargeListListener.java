/*
 * Replaces the page in the fragment's web view with a fixed recharge-list page on each click,
 * adding an entry to its history.
 */
package com.veltabex.minshengok.index.fragments;

import android.view.View;

class LifeWebViewChargeListListener implements View.OnClickListener {
  final LifeWebViewFragment fragment;

  LifeWebViewChargeListListener(LifeWebViewFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    this.fragment.mRefreshWebview.getWebView().loadUrl("http://deals.example/service/phonerechargelist.html");
  }
}
