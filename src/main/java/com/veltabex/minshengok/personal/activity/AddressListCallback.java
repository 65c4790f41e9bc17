/*
 * Network callback for the address-list request. On success it shows either the list area or the
 * empty-state area. For the list area it installs a new AddressListAdapter and a row listener on
 * the activity.
 */
package com.veltabex.minshengok.personal.activity;

import android.app.Activity;
import android.view.View;

import com.veltabex.framework.network.ui.BaseTask;
import com.veltabex.minshengok.mall.bean.AddressList;
import com.veltabex.minshengok.personal.adapter.AddressListAdapter;

class AddressListCallback extends BaseTask<AddressList> {
    final EditAddressUserCallback owner;

    AddressListCallback(EditAddressUserCallback owner, Activity activity) {
        super(activity);
        this.owner = owner;
    }

    @Override
    public void onSuccess(AddressList addressList) {
        // The two areas are always switched as a pair, so exactly one of them is visible.
        if (addressList.getAddressResponseList().size() > 0) {
            owner.activity.addressNullRl.setVisibility(View.GONE);
            owner.activity.addressRl.setVisibility(View.VISIBLE);
            owner.activity.adapter = new AddressListAdapter(owner.activity, addressList.getAddressResponseList(), owner.activity);
            owner.activity.addressList.setAdapter(owner.activity.adapter);
            // The listener gets this callback, to reach the activity, and the same list, to map
            // row positions to entries.
            owner.activity.addressList.setOnItemClickListener(new AddressItemClickListener(this, addressList));
        } else {
            owner.activity.addressNullRl.setVisibility(View.VISIBLE);
            owner.activity.addressRl.setVisibility(View.GONE);
        }
    }
}
