/*
 * Forwards each click to AccountActivity.selectAdress, with rapid repeat clicks filtered out by
 * ButterKnife's DebouncingOnClickListener. The clicked view itself is not consulted.
 */
package com.veltabex.minshengok.accounts;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectAddressClickListener extends DebouncingOnClickListener {
final AccountActivity$$ViewBinder binder;
final AccountActivity activity;
  SelectAddressClickListener(com.veltabex.minshengok.accounts.AccountActivity$$ViewBinder binder, final AccountActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }
  @Override public void doClick(View p0) {
    activity.selectAdress();
  }
}
