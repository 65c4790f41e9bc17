/*
 * Debounced click listener on the cart's checkout button, set by the view binder; a click calls
 * openAccount, which starts checkout with the checked items.
 */
package com.veltabex.minshengok.mall.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OpenAccountClickListener extends DebouncingOnClickListener {
  final ShopCartActivity$$ViewBinder binder;
  final ShopCartActivity activity;

  OpenAccountClickListener(ShopCartActivity$$ViewBinder binder, ShopCartActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.openAccount();
  }
}
