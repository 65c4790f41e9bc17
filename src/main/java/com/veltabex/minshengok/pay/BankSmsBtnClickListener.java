/*
 * Routes a tap on the bank SMS button to the activity's clickPaycardBankSmsBtn, after the
 * debouncing base class filters rapid repeated taps.
 */
package com.veltabex.minshengok.pay;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BankSmsBtnClickListener extends DebouncingOnClickListener {
  final NewCardPayActivity$$ViewBinder binder;

  final NewCardPayActivity activity;

  BankSmsBtnClickListener(NewCardPayActivity$$ViewBinder binder, NewCardPayActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.clickPaycardBankSmsBtn();
  }
}
