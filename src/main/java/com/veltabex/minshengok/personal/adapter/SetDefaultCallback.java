/*
 * Callback for a set-default request. On success it stores the new flag on the entity, swaps the
 * row's radio image, clears the flag on every other address when the new flag is "1", and
 * refreshes the adapter. NetworkErrorWrapper errors take the same success path.
 */
package com.veltabex.minshengok.personal.adapter;

import android.app.Activity;

import cn.soltafen.community.sale.R;

import com.android.volley.VolleyError;
import com.veltabex.framework.request.BaseRequest;
import com.veltabex.framework.network.ui.BaseTask;
import com.veltabex.framework.network.ui.NetworkErrorWrapper;
import com.veltabex.minshengok.mall.bean.AddressList.AddressResponseListEntity;
import com.veltabex.minshengok.personal.adapter.AddressListAdapter.ViewHolder;

class SetDefaultCallback  extends BaseTask<Object> {
	
	final AddressListAdapter adapter;
	final AddressResponseListEntity entity;
	final String flag;
	final ViewHolder holder;
	final int position;
	
	SetDefaultCallback(AddressListAdapter adapter,Activity act, AddressResponseListEntity entity, String flag,ViewHolder viewHolder,int position) {
		super(act);
		this.adapter = adapter;
		this.entity = entity;
		this.flag =  flag;
		this.holder = viewHolder;
		this.position = position;
	}

	@Override
	public void onSuccess(Object obj) {
		// The bound holder is updated directly for immediate feedback; notifyDataSetChanged below
		// then rebinds all rows.
		entity.setDefaultFlag(flag);
		if (flag.equals("1")) {
			holder.address_check_cb
					.setImageResource(R.drawable.temp_common_radiobutton_checked);
		} else {
			holder.address_check_cb
					.setImageResource(R.drawable.temp_common_radiobutton_no_check);
		}
		// Keeps at most one default: setting position 2 to "1" in a three-item list sets items 0
		// and 1 to "0". Setting "0" leaves the other items untouched.
		if (flag.equals("1")) {
			for (int i = 0; i < adapter.getEntities().size(); i++) {
				if (position!=i) {
					adapter.getEntities().get(i).setDefaultFlag("0");
				}
			}
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onError(BaseRequest request, VolleyError error) {
		// Errors wrapped as NetworkErrorWrapper are treated as success; all others use BaseTask's
		// handling.
		if (error instanceof NetworkErrorWrapper) {
			onSuccess(null);
		} else {
			super.onError(request, error);
		}
	}
}
