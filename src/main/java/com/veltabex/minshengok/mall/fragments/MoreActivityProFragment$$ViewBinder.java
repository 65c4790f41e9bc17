/*
 * Binds the target's lvMoreProduct to the view with id lv_more_product found in source, and
 * findRequiredView fails when that view is absent. unbind clears the field so the target stops
 * referencing the view.
 */
package com.veltabex.minshengok.mall.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.soltafen.community.sale.R;

public class MoreActivityProFragment$$ViewBinder<T extends com.veltabex.minshengok.mall.fragments.MoreActivityProFragment> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_more_product, "field 'lvMoreProduct'");
    target.lvMoreProduct = finder.castView(view, R.id.lv_more_product, "field 'lvMoreProduct'");
  }

  @Override
  public void unbind(T target) {
    target.lvMoreProduct = null;
  }
}
