/*
 * Debounced click handler for the add-address screen; each accepted click calls openAddressChoose
 * on the activity it was built with, and the view binder is held beside it.
 */
package com.veltabex.minshengok.personal.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddAddressChooseListener extends DebouncingOnClickListener {
  final AddAddressActivity$$ViewBinder binder;
  final AddAddressActivity addressActivity;

  AddAddressChooseListener(AddAddressActivity$$ViewBinder binder, AddAddressActivity addressActivity) {
    this.binder = binder;
    this.addressActivity = addressActivity;
  }

  @Override public void doClick(View view) {
    addressActivity.openAddressChoose();
  }
}
