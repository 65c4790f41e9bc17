/*
 * Binds MyShopActivity's three shop text views and its change-shop button to views found in
 * source, and nulls those fields on unbind. The fields are package-private on the activity so bind
 * can assign them directly.
 */
package com.veltabex.minshengok.user.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.soltafen.community.sale.R;

public class MyShopActivity$$ViewBinder<T extends MyShopActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is missing, so every one of
    // these views must be in the layout.
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'");
    target.tvShopName = finder.castView(view, R.id.tv_shop_name, "field 'tvShopName'");
    view = finder.findRequiredView(source, R.id.tv_shop_address, "field 'tvShopAddress'");
    target.tvShopAddress = finder.castView(view, R.id.tv_shop_address, "field 'tvShopAddress'");
    view = finder.findRequiredView(source, R.id.tv_shop_city, "field 'tvShopCity'");
    target.tvShopCity = finder.castView(view, R.id.tv_shop_city, "field 'tvShopCity'");
    view = finder.findRequiredView(source, R.id.btn_change_shop, "field 'btnChangeShop' and method 'changeShop'");
    target.btnChangeShop = finder.castView(view, R.id.btn_change_shop, "field 'btnChangeShop'");
    // The click listener goes on the same view just cast to the button; the description names
    // changeShop as its bound method.
    view.setOnClickListener(new ChangeShopClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.tvShopName = null;
    target.tvShopAddress = null;
    target.tvShopCity = null;
    target.btnChangeShop = null;
  }
}
