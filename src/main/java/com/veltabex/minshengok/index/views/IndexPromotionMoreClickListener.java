/*
 * Debounced click handler that the promotion binder installs on tv_more. Each accepted click calls
 * more() on the promotion holder, which opens the life tab.
 */
package com.veltabex.minshengok.index.views;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IndexPromotionMoreClickListener extends DebouncingOnClickListener {
  final IndexPromotionActivityViewHolder$$ViewBinder binder;
  final IndexPromotionActivityViewHolder holder;

  IndexPromotionMoreClickListener(IndexPromotionActivityViewHolder$$ViewBinder binder,
      IndexPromotionActivityViewHolder holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override public void doClick(
    View view
  ) {
    holder.more();
  }
}
