/*
 * Forwards taps on the search control to ProductListActivtiy.openSearch, with rapid repeated taps
 * ignored by the debouncing base class.
 */
package com.veltabex.minshengok.mall.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchClickListener extends DebouncingOnClickListener {
  final ProductListActivtiy$$ViewBinder binder;
  final ProductListActivtiy activity;

  SearchClickListener(ProductListActivtiy$$ViewBinder binder, ProductListActivtiy activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.openSearch();
  }
}
