/*
 * Looks up the cart count text and the cart row in the source and assigns them to
 * MyCollectActivity's fields. It also attaches a click listener to the cart row; unbind nulls both
 * fields.
 */
package com.veltabex.minshengok.personal.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.soltafen.community.sale.R;

public class MyCollectActivity$$ViewBinder<T extends com.veltabex.minshengok.personal.activity.MyCollectActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names the field and is used in the error raised when the view is missing.
    view = finder.findRequiredView(source, R.id.tv_cart_num, "field 'tvCartNum'");
    target.tvCartNum = finder.castView(view, R.id.tv_cart_num, "field 'tvCartNum'");
    view = finder.findRequiredView(source, R.id.rl_shop_cart, "field 'rlShopCart' and method 'goShopCart'");
    target.rlShopCart = finder.castView(view, R.id.rl_shop_cart, "field 'rlShopCart'");
    view.setOnClickListener(new GoShopCartClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.tvCartNum = null;
    target.rlShopCart = null;
  }
}
