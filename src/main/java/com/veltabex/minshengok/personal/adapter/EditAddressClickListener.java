/*
 * Edit handler for an address row: it copies the address entity at the stored position into Intent
 * extras and opens ModifyAddressActivity from the adapter's context.
 */
package com.veltabex.minshengok.personal.adapter;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.veltabex.minshengok.mall.bean.AddressList.AddressResponseListEntity;
import com.veltabex.minshengok.personal.activity.ModifyAddressActivity;

class EditAddressClickListener implements OnClickListener {
	final AddressListAdapter adapter;
	final int position;
	final String cityName;
	EditAddressClickListener(AddressListAdapter adapter,int position,String cityName) {
		this.adapter =adapter;
		this.position = position;
		this.cityName = cityName;
	}
	@Override
	public void onClick(View view) {
		AddressResponseListEntity entity = adapter.getEntity(position);
		// Every extra key except zipcode carries the temp prefix, and the receiving activity must
		// read exactly these keys; cityName comes from the constructor, not from the entity.
		Intent intent = new Intent(adapter.context,ModifyAddressActivity.class);
		intent.putExtra("tempaddress", entity.getAddress());
		intent.putExtra("tempareaId", entity.getAreaId());
		intent.putExtra("tempcityName", cityName);
		intent.putExtra("tempdefaultFlag", entity.getDefaultFlag());
		intent.putExtra("tempid", entity.getId());
		intent.putExtra("tempmobile", entity.getMobile());
		intent.putExtra("tempname", entity.getName());
		intent.putExtra("tempuserId", entity.getUserId());
		intent.putExtra("tempareaCode", entity.getAreaCode());
		intent.putExtra("zipcode", entity.getZipCode());
		adapter.context.startActivity(intent);
	}
}
