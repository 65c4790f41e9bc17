/*
 * Debounced click handler for the address list screen; each accepted click calls
 * openAddAddressByText on the activity passed in with the view binder.
 */
package com.veltabex.minshengok.personal.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditAddressAddListener extends DebouncingOnClickListener {
  final EditAddressListActivity$$ViewBinder binder;
  final EditAddressListActivity activity;

  EditAddressAddListener(EditAddressListActivity$$ViewBinder binder, EditAddressListActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.openAddAddressByText();
  }
}
