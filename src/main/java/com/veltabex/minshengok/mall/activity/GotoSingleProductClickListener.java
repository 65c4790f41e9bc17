/*
 * Debounced click listener that the cart view binder sets on the empty-cart panel; a click calls
 * gotoSingleProduct, which opens the home screen.
 */
package com.veltabex.minshengok.mall.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GotoSingleProductClickListener extends DebouncingOnClickListener {
  final ShopCartActivity$$ViewBinder binder;
  final ShopCartActivity activity;

  GotoSingleProductClickListener(ShopCartActivity$$ViewBinder binder, ShopCartActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.gotoSingleProduct();
  }
}
