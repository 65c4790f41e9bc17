/*
 * Forwards each click to AccountActivity.receipt, with rapid repeat clicks filtered out by
 * ButterKnife's DebouncingOnClickListener. The clicked view itself is not consulted.
 */
package com.veltabex.minshengok.accounts;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReceiptClickListener extends DebouncingOnClickListener {
final AccountActivity$$ViewBinder binder;
final AccountActivity activity;
  ReceiptClickListener(com.veltabex.minshengok.accounts.AccountActivity$$ViewBinder binder, final AccountActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }
  @Override public void doClick(View p0) {
    activity.receipt();
  }
}
