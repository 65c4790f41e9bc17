/*
 * Binds the web view fragment's title bar, back icon, title text, back-home text and refreshable
 * web view to views under source, and nulls all five on unbind.
 */
package com.veltabex.minshengok.webview;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.soltafen.community.sale.R;

public class DefaultWebViewFragment$$ViewBinder<T extends DefaultWebViewFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the description when the id is absent, so each of these views
    // must be in the layout.
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.tv_webview_title, "field 'tvWebviewTitle'");
    target.tvWebviewTitle = finder.castView(view, R.id.tv_webview_title, "field 'tvWebviewTitle'");
    view = finder.findRequiredView(source, R.id.tv_back_home, "field 'tvBackHome' and method 'backHome'");
    target.tvBackHome = finder.castView(view, R.id.tv_back_home, "field 'tvBackHome'");
    // Clicks on the back-home text go to this listener, which the description ties to backHome.
    view.setOnClickListener(new BackHomeClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rl_webview_container, "field 'mRefreshWebview'");
    target.mRefreshWebview = finder.castView(view, R.id.rl_webview_container, "field 'mRefreshWebview'");
  }

  /**
   * The fragment calls unbind from onDestroyView, so a title arriving later finds tvWebviewTitle
   * null.
   */
  @Override public void unbind(T target) {
    target.rlTitle = null;
    target.back = null;
    target.tvWebviewTitle = null;
    target.tvBackHome = null;
    target.mRefreshWebview = null;
  }
}
