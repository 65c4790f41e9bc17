/*
 * Routes a debounced tap on the reset button to reSet(), which clears all chip selections, empties
 * the price fields and resets the selected-filter bean.
 */
package com.veltabex.minshengok.mall.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ResetClickListener extends DebouncingOnClickListener {
  final ProductListFilterFragment$$ViewBinder powerViewer;
  final ProductListFilterFragment target;

  ResetClickListener(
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
    target.reSet();
  }
}
