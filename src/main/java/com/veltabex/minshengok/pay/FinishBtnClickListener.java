/*
 * Routes a tap on the finish button to the activity's clickPaycardFinishBtn, after ButterKnife's
 * debouncing base class filters rapid repeated taps.
 */
package com.veltabex.minshengok.pay;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FinishBtnClickListener extends DebouncingOnClickListener {
  final NewCardPayActivity$$ViewBinder binder;

  final NewCardPayActivity activity;

  FinishBtnClickListener(NewCardPayActivity$$ViewBinder binder, NewCardPayActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.clickPaycardFinishBtn();
  }
}
