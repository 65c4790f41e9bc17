/*
 * Debounced click handler for the add-address screen; each accepted click calls addAddress on the
 * activity it was built with, holding the view binder beside it.
 */
package com.veltabex.minshengok.personal.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddAddressSubmitListener extends DebouncingOnClickListener {
  final AddAddressActivity$$ViewBinder binder;
  final AddAddressActivity activity;

  AddAddressSubmitListener(AddAddressActivity$$ViewBinder binder, AddAddressActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.addAddress();
  }
}
