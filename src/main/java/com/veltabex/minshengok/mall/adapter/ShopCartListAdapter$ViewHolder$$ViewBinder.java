/*
 * Attaches the four view fields of ShopCartListAdapter.ViewHolder through ButterKnife: bind looks
 * up each id in the source view and casts it to the field's type, and unbind sets the same four
 * fields back to null.
 */
package com.veltabex.minshengok.mall.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.soltafen.community.sale.R;

public class ShopCartListAdapter$ViewHolder$$ViewBinder<T extends com.veltabex.minshengok.mall.adapter.ShopCartListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a missing id or a view of the wrong type fails with the quoted
    // field description in the error.
    view = finder.findRequiredView(source, R.id.cartsingle_market_name_tv, "field 'market_name'");
    target.market_name = finder.castView(view, R.id.cartsingle_market_name_tv, "field 'market_name'");
    view = finder.findRequiredView(source, R.id.cartsingle_lv, "field 'cartsingle_lv'");
    target.cartsingle_lv = finder.castView(view, R.id.cartsingle_lv, "field 'cartsingle_lv'");
    view = finder.findRequiredView(source, R.id.cartsingle_market_name_cb, "field 'cartsingle_market_name_cb'");
    target.cartsingle_market_name_cb = finder.castView(view, R.id.cartsingle_market_name_cb, "field 'cartsingle_market_name_cb'");
    view = finder.findRequiredView(source, R.id.top_cartsingle, "field 'top_cartsingle'");
    target.top_cartsingle = finder.castView(view, R.id.top_cartsingle, "field 'top_cartsingle'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the holder's references to the row's views.
    target.market_name = null;
    target.cartsingle_lv = null;
    target.cartsingle_market_name_cb = null;
    target.top_cartsingle = null;
  }
}
