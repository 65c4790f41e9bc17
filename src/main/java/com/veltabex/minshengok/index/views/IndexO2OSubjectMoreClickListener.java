/*
 * Debounced click handler that forwards taps on the O2O subject floor's more view to the holder's
 * more(). It keeps the binder it was given next to the holder.
 */
package com.veltabex.minshengok.index.views;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IndexO2OSubjectMoreClickListener extends DebouncingOnClickListener {
  final IndexO2OSubjectViewHolder$$ViewBinder binder;
  final IndexO2OSubjectViewHolder holder;

  IndexO2OSubjectMoreClickListener(IndexO2OSubjectViewHolder$$ViewBinder binder,
      IndexO2OSubjectViewHolder holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override public void doClick(
    View view
  ) {
    holder.more();
  }
}
