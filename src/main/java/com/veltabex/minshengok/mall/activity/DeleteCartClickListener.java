/*
 * Click listener that the cart view binder puts on the delete button; each click that passes the
 * parent class's debounce runs the activity's deleteShopCart.
 */
package com.veltabex.minshengok.mall.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeleteCartClickListener extends DebouncingOnClickListener {
  final ShopCartActivity$$ViewBinder binder;
  final ShopCartActivity activity;

  DeleteCartClickListener(ShopCartActivity$$ViewBinder binder, ShopCartActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.deleteShopCart();
  }
}
