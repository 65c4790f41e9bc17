/*
 * Debounced click handler that calls getIdentifyingCode on the password reset activity for each
 * accepted tap.
 */
package com.veltabex.minshengok.user.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ResetGetCodeClickListener extends DebouncingOnClickListener {
  final ResetLoginPsdActivity$$ViewBinder viewBinder;
  final ResetLoginPsdActivity activity;

  ResetGetCodeClickListener(
    ResetLoginPsdActivity$$ViewBinder viewBinder, ResetLoginPsdActivity activity) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.getIdentifyingCode();
  }
}
