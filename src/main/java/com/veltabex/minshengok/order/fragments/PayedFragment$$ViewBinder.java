/*
 * Butter Knife binder for PayedFragment: bind finds each required view by resource id, casts it to
 * the field's declared type and assigns it, and unbind sets those five fields back to null.
 */
package com.veltabex.minshengok.order.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import cn.soltafen.community.sale.R;

// Generated code from Butter Knife. Do not modify!
public class PayedFragment$$ViewBinder<T extends com.veltabex.minshengok.order.fragments.PayedFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_my_shopping_order, "field 'lvMyShoppingOrderPayed'");
    target.lvMyShoppingOrderPayed = finder.castView(view, R.id.lv_my_shopping_order, "field 'lvMyShoppingOrderPayed'");
    // The pull-to-refresh view uses the same refresh_nopay id as the unpaid list, because both
    // fragments use the fragment_shop_order_item layout.
    view = finder.findRequiredView(source, R.id.refresh_nopay, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.refresh_nopay, "field 'refreshView'");
    view = finder.findRequiredView(source, R.id.tv_order_null_tip, "field 'tvOrderNullTip'");
    target.tvOrderNullTip = finder.castView(view, R.id.tv_order_null_tip, "field 'tvOrderNullTip'");
    view = finder.findRequiredView(source, R.id.btn_order_refresh, "field 'btnOrderRefresh' and method 'refresh'");
    target.btnOrderRefresh = finder.castView(view, R.id.btn_order_refresh, "field 'btnOrderRefresh'");
    // Each debounced tap on the refresh button calls target.refresh().
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.refresh();
        }
      });
    // rlOrderNull is a plain View, so it is assigned without a cast.
    view = finder.findRequiredView(source, R.id.view_order_null, "field 'rlOrderNull'");
    target.rlOrderNull = view;
  }

  @Override public void unbind(T target) {
    target.lvMyShoppingOrderPayed = null;
    target.refreshView = null;
    target.tvOrderNullTip = null;
    target.btnOrderRefresh = null;
    target.rlOrderNull = null;
  }
}
