/*
 * Debounced click handler for MyOrderActivity: the ButterKnife base class drops rapid repeat
 * clicks, and each accepted click calls changeToService on the activity.
 */
package com.veltabex.minshengok.order.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChangeToServiceClickListener extends DebouncingOnClickListener {
  final MyOrderActivity$$ViewBinder binder;
  final MyOrderActivity activity;

  ChangeToServiceClickListener(MyOrderActivity$$ViewBinder binder, MyOrderActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.changeToService();
  }
}
