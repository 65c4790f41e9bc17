/*
 * Steps the fragment's embedded web view back one page in its history when the bound view is
 * clicked.
 */
package com.veltabex.minshengok.index.fragments;

import android.view.View;

class LifeWebViewBackListener implements View.OnClickListener {
  final LifeWebViewFragment fragment;

  LifeWebViewBackListener(LifeWebViewFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    this.fragment.mRefreshWebview.getWebView().goBack();
  }
}
