/*
 * Delete button handler for an address row: it reads the address at its stored position and asks
 * the adapter to show the confirmation dialog with that id and position.
 */
package com.veltabex.minshengok.personal.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.veltabex.minshengok.mall.bean.AddressList.AddressResponseListEntity;

class DeleteClickListener implements OnClickListener {
	final AddressListAdapter adapter;
	final int position;
	DeleteClickListener(AddressListAdapter adapter,int position){
		this.adapter =adapter;
		this.position = position;
	}
	@Override
	public void onClick(View view) {
		AddressResponseListEntity response = adapter.getEntity(position);
		adapter.showDeleteDialog(response.getId(), position);
	}
}
