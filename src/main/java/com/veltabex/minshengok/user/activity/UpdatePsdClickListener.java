/*
 * Debounced click handler that calls update on the password update activity for each accepted tap.
 */
package com.veltabex.minshengok.user.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UpdatePsdClickListener extends DebouncingOnClickListener {
  final UpdateLoginPsdActivity$$ViewBinder viewBinder;
  final UpdateLoginPsdActivity activity;

  UpdatePsdClickListener(
    UpdateLoginPsdActivity$$ViewBinder viewBinder, UpdateLoginPsdActivity activity) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.update();
  }
}
