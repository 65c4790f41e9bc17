/*
 * Debounced click listener on the checkout select-all checkbox, set by the view binder; a click
 * calls selAllShopCart, which copies the box's state to every item.
 */
package com.veltabex.minshengok.mall.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectAllBuyClickListener extends DebouncingOnClickListener {
  final ShopCartActivity$$ViewBinder binder;
  final ShopCartActivity activity;

  SelectAllBuyClickListener(ShopCartActivity$$ViewBinder binder, ShopCartActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.selAllShopCart();
  }
}
