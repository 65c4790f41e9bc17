/*
 * Routes a debounced tap on the confirm button to ensure(), which first stores any typed price
 * range and then closes the right-hand drawer.
 */
package com.veltabex.minshengok.mall.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Extending the debouncing base keeps a fast double tap from applying and closing twice.
 */
class EnsureClickListener extends DebouncingOnClickListener {
  final ProductListFilterFragment$$ViewBinder powerViewer;
  final ProductListFilterFragment target;

  EnsureClickListener(
    ProductListFilterFragment$$ViewBinder powerViewer,
    ProductListFilterFragment target
  ) {
    this.powerViewer = powerViewer;
    this.target = target;
  }

  @Override
  public void doClick(
    View p0
  ) {
    target.ensure();
  }
}
