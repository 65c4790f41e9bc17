/*
 * Tap handler on an address row's default marker: it asks the adapter to submit the toggled
 * default flag for that address, passing the holder and position so the result can update the row.
 */
package com.veltabex.minshengok.personal.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.veltabex.minshengok.mall.bean.AddressList.AddressResponseListEntity;
import com.veltabex.minshengok.personal.adapter.AddressListAdapter.ViewHolder;

class DefaultFlagClickListener implements OnClickListener {
	final AddressListAdapter adapter;
	final int position;
	final ViewHolder holder;
	DefaultFlagClickListener(AddressListAdapter adapter,int position,ViewHolder holder){
		this.adapter = adapter;
		this.position = position;
		this.holder = holder;
	}
	@Override
	public void onClick(View view) {
		AddressResponseListEntity entity = adapter.getEntity(position);
		// "0" becomes "1" and any other value becomes "0"; a null flag throws before any request
		// is made.
		adapter.submitAddress(entity.getUserId(), entity.getId(),
				entity.getDefaultFlag().equals("0")?"1":"0", holder, entity,position);
	}
}
