/*
 * Routes a debounced tap on the category arrow icon to expandCategory(), which flips between
 * showing the first six category chips and showing every category chip.
 */
package com.veltabex.minshengok.mall.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExpandCategoryClickListener extends DebouncingOnClickListener {
  final ProductListFilterFragment$$ViewBinder powerViewer;
  final ProductListFilterFragment target;

  ExpandCategoryClickListener(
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
    target.expandCategory();
  }
}
