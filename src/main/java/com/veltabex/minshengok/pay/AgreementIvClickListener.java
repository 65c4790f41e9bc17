/*
 * Routes a tap on the agreement image to the activity's clickPaycardAgreementIv, with
 * ButterKnife's debouncing base class filtering rapid repeated taps before doClick runs.
 */
package com.veltabex.minshengok.pay;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AgreementIvClickListener extends DebouncingOnClickListener {
  final NewCardPayActivity$$ViewBinder binder;

  final NewCardPayActivity activity;

  AgreementIvClickListener(NewCardPayActivity$$ViewBinder binder, NewCardPayActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.clickPaycardAgreementIv();
  }
}
