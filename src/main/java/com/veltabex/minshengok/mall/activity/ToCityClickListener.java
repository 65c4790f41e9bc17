/*
 * Click listener built with ActivityDetailsActivity's view binder and activity; each click that
 * passes the debounce calls the activity's toCity, and the stored binder goes unused.
 */
package com.veltabex.minshengok.mall.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ToCityClickListener extends DebouncingOnClickListener {
  final ActivityDetailsActivity$$ViewBinder binder;
  final ActivityDetailsActivity activity;

  ToCityClickListener(ActivityDetailsActivity$$ViewBinder binder, ActivityDetailsActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.toCity();
  }
}
