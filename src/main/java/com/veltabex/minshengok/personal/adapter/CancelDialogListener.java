/*
 * Dialog button listener that keeps a reference to the owning AddressListAdapter; its click
 * handler performs no work of its own.
 */
package com.veltabex.minshengok.personal.adapter;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
	final AddressListAdapter adapter;
	CancelDialogListener(AddressListAdapter adapter) {
		this.adapter = adapter;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
