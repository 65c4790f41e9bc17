/*
 * One-shot grid layout listener: when the activity is past its first load and hasMoreItems returns
 * true, it shows the footer with its no-more text and hides the loading part.
 */
package com.veltabex.minshengok.mall.activity;

import android.view.View;
import android.view.ViewTreeObserver;

class ProductListLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  final ProductListActivtiy activity;

  ProductListLayoutListener(ProductListActivtiy activity) {
    this.activity = activity;
  }

  @Override
  public void onGlobalLayout() {
    if (!activity.firstLoad && ProductListActivtiy.hasMoreItems(activity.plGridView)) {
      activity.gridFooter.getLoadingLayout().setVisibility(View.GONE);
      activity.gridFooter.getNoMoreTextView().setVisibility(View.VISIBLE);
      activity.gridFooter.setVisibility(View.VISIBLE);
    }
    // Unregistering in every case limits the check to a single layout pass.
    activity.plGridView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
  }
}
