/*
 * ButterKnife view binder for MallWebViewFragment. bind finds each view by id under the source,
 * then casts and stores the four fields. It also attaches click listeners to the category, cart
 * and search views, each holding this binder and the target. unbind nulls only those four fields.
 */
package com.veltabex.minshengok.index.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.soltafen.community.sale.R;

public class MallWebViewFragment$$ViewBinder<T extends MallWebViewFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_mall_cat, "field 'tvMallCat' and method 'openCat'");
    target.tvMallCat = finder.castView(view, R.id.tv_mall_cat, "field 'tvMallCat'");
    view.setOnClickListener(new OpenCatClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_mall_cart, "field 'tvMallCart' and method 'openShopCart'");
    target.tvMallCart = finder.castView(view, R.id.tv_mall_cart, "field 'tvMallCart'");
    view.setOnClickListener(new MallWebViewShopCartClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.rl_webview_container, "field 'mRefreshWebview'");
    target.mRefreshWebview = finder.castView(view, R.id.rl_webview_container, "field 'mRefreshWebview'");
    // The search view is looked up only to attach its click listener, so it has no field and
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.common_search, "method 'openSearch'");
    view.setOnClickListener(new MallWebViewSearchClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.tvMallCat = null;
    target.tvMallCart = null;
    target.rlTitle = null;
    target.mRefreshWebview = null;
  }
}
