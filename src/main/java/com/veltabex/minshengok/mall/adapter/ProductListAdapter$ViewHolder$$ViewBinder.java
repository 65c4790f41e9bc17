/*
 * ButterKnife binder for ProductListAdapter.ViewHolder: bind looks up the seven views of a product
 * row by ID and stores each in its holder field, and unbind sets all seven back to null so the
 * holder no longer references the row.
 */
package com.veltabex.minshengok.mall.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.soltafen.community.sale.R;

public class ProductListAdapter$ViewHolder$$ViewBinder<T extends ProductListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {
    View view;
    // Each findRequiredView call fails with the quoted field name when the ID is missing from the
    // row, and castView casts to the field's declared type, such as MsSimpleDraweeView for the
    // icon.
    view = finder.findRequiredView(source, R.id.pl_iv_product_icon, "field 'plIvProductIcon'");
    target.plIvProductIcon = finder.castView(view, R.id.pl_iv_product_icon, "field 'plIvProductIcon'");
    view = finder.findRequiredView(source, R.id.pl_tv_product_name, "field 'plTvProductName'");
    target.plTvProductName = finder.castView(view, R.id.pl_tv_product_name, "field 'plTvProductName'");
    view = finder.findRequiredView(source, R.id.pl_tv_price, "field 'plTvPrice'");
    target.plTvPrice = finder.castView(view, R.id.pl_tv_price, "field 'plTvPrice'");
    view = finder.findRequiredView(source, R.id.pl_tv_market_price, "field 'plTvMarketPrice'");
    target.plTvMarketPrice = finder.castView(view, R.id.pl_tv_market_price, "field 'plTvMarketPrice'");
    view = finder.findRequiredView(source, R.id.pl_iv_add_cart, "field 'plIvAddCart'");
    target.plIvAddCart = finder.castView(view, R.id.pl_iv_add_cart, "field 'plIvAddCart'");
    view = finder.findRequiredView(source, R.id.pl_tv_manjian, "field 'plTvManjian'");
    target.plTvManjian = finder.castView(view, R.id.pl_tv_manjian, "field 'plTvManjian'");
    view = finder.findRequiredView(source, R.id.pl_tv_manzeng, "field 'plTvManzeng'");
    target.plTvManzeng = finder.castView(view, R.id.pl_tv_manzeng, "field 'plTvManzeng'");
  }

  @Override public void unbind(T target) {
    target.plIvProductIcon = null;
    target.plTvProductName = null;
    target.plTvPrice = null;
    target.plTvMarketPrice = null;
    target.plIvAddCart = null;
    target.plTvManjian = null;
    target.plTvManzeng = null;
  }
}
