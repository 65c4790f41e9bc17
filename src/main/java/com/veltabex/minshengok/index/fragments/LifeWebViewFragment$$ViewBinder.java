/*
 * ButterKnife view binder for LifeWebViewFragment: bind looks up each view by id under the given
 * source, casts it to the target field's type and stores it, and unbind sets the same seven fields
 * back to null. The city label also gets a click listener that holds both this binder and the
 * target fragment. bind must run after the fragment's layout exists, and unbind is what leaves the
 * fragment's view fields null once its view is destroyed.
 */
package com.veltabex.minshengok.index.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.soltafen.community.sale.R;

public class LifeWebViewFragment$$ViewBinder<T extends LifeWebViewFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The description names both the field and openCat, so if this id is missing from the layout
    // the required-view failure message reports both uses.
    view = finder.findRequiredView(source, R.id.tv_mall_cat, "field 'tvCityName' and method 'openCat'");
    target.tvCityName = finder.castView(view, R.id.tv_mall_cat, "field 'tvCityName'");
    view.setOnClickListener(new LifeWebViewCatClickListener(this, target));
    view = finder.findRequiredView(source, R.id.top_title, "field 'topTitle'");
    target.topTitle = finder.castView(view, R.id.top_title, "field 'topTitle'");
    view = finder.findRequiredView(source, R.id.tv_life_chargelist, "field 'tvLifeChargelist'");
    target.tvLifeChargelist = finder.castView(view, R.id.tv_life_chargelist, "field 'tvLifeChargelist'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.rl_webview_container, "field 'mRefreshWebview'");
    target.mRefreshWebview = finder.castView(view, R.id.rl_webview_container, "field 'mRefreshWebview'");
    view = finder.findRequiredView(source, R.id.iv_life_search, "field 'ivLifeSearch'");
    target.ivLifeSearch = finder.castView(view, R.id.iv_life_search, "field 'ivLifeSearch'");
  }

  @Override public void unbind(T target) {
    target.back = null;
    target.tvCityName = null;
    target.topTitle = null;
    target.tvLifeChargelist = null;
    target.rlTitle = null;
    target.mRefreshWebview = null;
    target.ivLifeSearch = null;
  }
}
