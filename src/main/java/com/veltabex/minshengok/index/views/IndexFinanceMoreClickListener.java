/*
 * Forwards clicks from the finance floor's more view to IndexFinanceViewHolder.more(). Butter
 * Knife's debouncing drops a second click that arrives before its posted re-enable runs.
 */
package com.veltabex.minshengok.index.views;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IndexFinanceMoreClickListener extends DebouncingOnClickListener {
  final IndexFinanceViewHolder$$ViewBinder binder;
  final IndexFinanceViewHolder holder;

  IndexFinanceMoreClickListener(IndexFinanceViewHolder$$ViewBinder binder, IndexFinanceViewHolder holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override public void doClick(
    View view
  ) {
    holder.more();
  }
}
