/*
 * Debounced click listener on the edit-mode select-all checkbox, set by the view binder; a click
 * calls selAllDeleteShopCart, which copies the box's state to every item.
 */
package com.veltabex.minshengok.mall.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectAllDeleteClickListener extends DebouncingOnClickListener {
  final ShopCartActivity$$ViewBinder binder;
  final ShopCartActivity activity;

  SelectAllDeleteClickListener(ShopCartActivity$$ViewBinder binder, ShopCartActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.selAllDeleteShopCart();
  }
}
