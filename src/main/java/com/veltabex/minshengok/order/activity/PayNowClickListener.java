/*
 * Debounced listener that the order-details view binder attaches to the pay-now view; the base
 * class drops rapid repeat clicks, and each accepted click calls payNow.
 */
package com.veltabex.minshengok.order.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PayNowClickListener extends DebouncingOnClickListener {
  final OrderDetailsActivity$$ViewBinder binder;
  final OrderDetailsActivity activity;

  PayNowClickListener(OrderDetailsActivity$$ViewBinder binder, OrderDetailsActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.payNow();
  }
}
