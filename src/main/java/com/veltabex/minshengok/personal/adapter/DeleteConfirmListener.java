/*
 * Confirm button of the delete dialog: it builds the delete request for the stored address id and
 * runs it, leaving DeleteAddressCallback to update the list afterwards.
 */
package com.veltabex.minshengok.personal.adapter;

import android.content.DialogInterface;

import com.veltabex.framework.network.model.TypedRequestParams;
import com.veltabex.framework.network.ui.RequestManager;
import com.veltabex.minshengok.request.ApiRequests;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
	final AddressListAdapter adapter;
	final String addressId;
	final int position;
	
	DeleteConfirmListener(AddressListAdapter adapter, String addressId,
			int position) {
		this.adapter = adapter;
		this.addressId = addressId;
		this.position = position;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		TypedRequestParams request =ApiRequests.deleteAddress(addressId);
		// The request is tagged with this listener, and the callback receives this so it can reach
		// the adapter and the position.
		RequestManager.forTag(DeleteConfirmListener.this).execute(
				request, new DeleteAddressCallback(this, adapter.activity));
	};
}
