/*
 * Routes a debounced tap on the filter panel's close icon to the fragment's close(), which closes
 * the right-hand drawer that holds the panel.
 */
package com.veltabex.minshengok.mall.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The ButterKnife debouncing base drops repeat taps that arrive in quick succession.
 */
class CloseClickListener extends DebouncingOnClickListener {
  final ProductListFilterFragment$$ViewBinder powerViewer;
  final ProductListFilterFragment target;

  CloseClickListener(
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
    target.close();
  }
}
