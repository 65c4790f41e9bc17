/*
 * Routes a tap on the credit row to the activity's clickCreditTr, after ButterKnife's debouncing
 * base class filters rapid repeated taps.
 */
package com.veltabex.minshengok.pay;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CreditTrClickListener extends DebouncingOnClickListener {
  final NewCardPayActivity$$ViewBinder binder;

  final NewCardPayActivity activity;

  CreditTrClickListener(NewCardPayActivity$$ViewBinder binder, NewCardPayActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.clickCreditTr();
  }
}
