/*
 * Debounced click handler that forwards each accepted tap on its bound view to the shop activity's
 * changeShop method, ignoring which view was passed.
 */
package com.veltabex.minshengok.user.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChangeShopClickListener extends DebouncingOnClickListener {
  final MyShopActivity$$ViewBinder viewBinder;
  final MyShopActivity activity;

  ChangeShopClickListener(
    MyShopActivity$$ViewBinder viewBinder, MyShopActivity activity) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.changeShop();
  }
}
