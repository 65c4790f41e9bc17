/*
 * Debounced click handler for MyOrderActivity that holds its binder and activity; the ButterKnife
 * base class drops rapid repeat clicks, and each accepted click calls changeToShopping.
 */
package com.veltabex.minshengok.order.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChangeToShoppingClickListener extends DebouncingOnClickListener {
  final MyOrderActivity$$ViewBinder binder;
  final MyOrderActivity activity;

  ChangeToShoppingClickListener(MyOrderActivity$$ViewBinder binder, MyOrderActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.changeToShopping();
  }
}
