/*
 * Handles district list clicks: the position indexes owner.districts directly, which matches
 * because the owner's adapter wraps that same list, and the chosen District goes to the host
 * SelectShopByListActivity's showShops.
 */
package com.veltabex.minshengok.personal.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.veltabex.minshengok.personal.activity.SelectShopByListActivity;

class DistrictClickListener implements AdapterView.OnItemClickListener{
	
	final DistrictFragment owner;
	
	DistrictClickListener(DistrictFragment owner){
		this.owner=owner;
	}

	@Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
        ((SelectShopByListActivity) owner.getActivity()).showShops(owner.districts.get(position));
    }

}
