/*
 * Forwards taps on the filter control to ProductListActivtiy.openFilter; the debouncing base class
 * ignores rapid repeated taps.
 */
package com.veltabex.minshengok.mall.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FilterClickListener extends DebouncingOnClickListener {
  final ProductListActivtiy$$ViewBinder binder;
  final ProductListActivtiy activity;

  FilterClickListener(ProductListActivtiy$$ViewBinder binder, ProductListActivtiy activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.openFilter();
  }
}
