/*
 * Forwards taps on the view-mode control to ProductListActivtiy.switchViewMode, passing the tapped
 * view, with rapid repeated taps ignored by the debouncing base class.
 */
package com.veltabex.minshengok.mall.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SwitchViewModeClickListener extends DebouncingOnClickListener {
  final ProductListActivtiy$$ViewBinder binder;
  final ProductListActivtiy activity;

  SwitchViewModeClickListener(ProductListActivtiy$$ViewBinder binder, ProductListActivtiy activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.switchViewMode(view);
  }
}
