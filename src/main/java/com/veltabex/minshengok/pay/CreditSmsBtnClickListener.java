/*
 * Routes a tap on the credit SMS button to the activity's clickPaycardCreditSmsBtn, after the
 * debouncing base class filters rapid repeated taps.
 */
package com.veltabex.minshengok.pay;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CreditSmsBtnClickListener extends DebouncingOnClickListener {
  final NewCardPayActivity$$ViewBinder binder;

  final NewCardPayActivity activity;

  CreditSmsBtnClickListener(NewCardPayActivity$$ViewBinder binder, NewCardPayActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.clickPaycardCreditSmsBtn();
  }
}
