/*
 * Routes a debounced tap on the brand arrow icon to expandBrand(), which flips between showing the
 * first six brand chips and showing all of them.
 */
package com.veltabex.minshengok.mall.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExpandBrandClickListener extends DebouncingOnClickListener {
  final ProductListFilterFragment$$ViewBinder powerViewer;
  final ProductListFilterFragment target;

  ExpandBrandClickListener(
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
    target.expandBrand();
  }
}
