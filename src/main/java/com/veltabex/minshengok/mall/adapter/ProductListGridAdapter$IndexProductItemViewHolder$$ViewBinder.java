/*
 * ButterKnife binder for ProductListGridAdapter.IndexProductItemViewHolder: bind finds the image,
 * name, price and market price views of a grid cell and stores them in the holder, and unbind sets
 * all four fields to null.
 */
package com.veltabex.minshengok.mall.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.soltafen.community.sale.R;

public class ProductListGridAdapter$IndexProductItemViewHolder$$ViewBinder<T extends ProductListGridAdapter.IndexProductItemViewHolder> implements ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, when the cell layout lacks the ID, and
    // castView casts each view to its field type, such as MsSimpleDraweeView for the image.
    view = finder.findRequiredView(source, R.id.iv_product_image, "field 'ivProductImage'");
    target.ivProductImage = finder.castView(view, R.id.iv_product_image, "field 'ivProductImage'");
    view = finder.findRequiredView(source, R.id.tv_product_name, "field 'tvProductName'");
    target.tvProductName = finder.castView(view, R.id.tv_product_name, "field 'tvProductName'");
    view = finder.findRequiredView(source, R.id.tv_product_price, "field 'tvProductPrice'");
    target.tvProductPrice = finder.castView(view, R.id.tv_product_price, "field 'tvProductPrice'");
    view = finder.findRequiredView(source, R.id.tv_product_marketprice, "field 'tvProductMarketprice'");
    target.tvProductMarketprice = finder.castView(view, R.id.tv_product_marketprice, "field 'tvProductMarketprice'");
  }

  @Override public void unbind(T target) {
    target.ivProductImage = null;
    target.tvProductName = null;
    target.tvProductPrice = null;
    target.tvProductMarketprice = null;
  }
}
