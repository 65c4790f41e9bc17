/*
 * Routes a tap on the bank row to the activity's clickBankTr, after ButterKnife's debouncing base
 * class filters rapid repeated taps.
 */
package com.veltabex.minshengok.pay;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BankTrClickListener extends DebouncingOnClickListener {
  final NewCardPayActivity$$ViewBinder binder;

  final NewCardPayActivity activity;

  BankTrClickListener(NewCardPayActivity$$ViewBinder binder, NewCardPayActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.clickBankTr();
  }
}
