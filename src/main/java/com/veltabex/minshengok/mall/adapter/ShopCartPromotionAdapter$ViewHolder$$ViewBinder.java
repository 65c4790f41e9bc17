/*
 * Attaches ShopCartPromotionAdapter.ViewHolder's two text fields and its promotion layout via
 * ButterKnife, and unbind nulls the same three fields.
 */
package com.veltabex.minshengok.mall.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.soltafen.community.sale.R;

public class ShopCartPromotionAdapter$ViewHolder$$ViewBinder<T extends com.veltabex.minshengok.mall.adapter.ShopCartPromotionAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cartsingle_sale_name, "field 'cartsingle_sale_name'");
    target.cartsingle_sale_name = finder.castView(view, R.id.cartsingle_sale_name, "field 'cartsingle_sale_name'");
    view = finder.findRequiredView(source, R.id.cartsingle_sale_description, "field 'cartsingle_sale_description'");
    target.cartsingle_sale_description = finder.castView(view, R.id.cartsingle_sale_description, "field 'cartsingle_sale_description'");
    // The layout with id cartsingle_sale is stored in the field named cartsingle_sale_ll; the
    // description string names the field, not the id.
    view = finder.findRequiredView(source, R.id.cartsingle_sale, "field 'cartsingle_sale_ll'");
    target.cartsingle_sale_ll = finder.castView(view, R.id.cartsingle_sale, "field 'cartsingle_sale_ll'");
  }

  @Override
  public void unbind(T target) {
    // After this the holder keeps no views, so it must be bound again before use.
    target.cartsingle_sale_name = null;
    target.cartsingle_sale_description = null;
    target.cartsingle_sale_ll = null;
  }
}
