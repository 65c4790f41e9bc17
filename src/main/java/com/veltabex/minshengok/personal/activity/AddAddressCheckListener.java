/*
 * Click listener built on ButterKnife's DebouncingOnClickListener, which ignores a click that
 * follows another too closely; each accepted click makes the add-address activity run updateCheck.
 */
package com.veltabex.minshengok.personal.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddAddressCheckListener extends DebouncingOnClickListener {
  final AddAddressActivity$$ViewBinder binder;
  final AddAddressActivity activity;

  AddAddressCheckListener(AddAddressActivity$$ViewBinder binder, AddAddressActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.updateCheck();
  }
}
