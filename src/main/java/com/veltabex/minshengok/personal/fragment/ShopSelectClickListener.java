/*
 * Click handler for a row's select button: it keeps the shop bound when the row was drawn and
 * passes it to the host SelectShopByListActivity's finishWithShop, reaching the activity through
 * the adapter's owner fragment.
 */
package com.veltabex.minshengok.personal.fragment;

import android.view.View;

import com.veltabex.minshengok.personal.activity.SelectShopByListActivity;
import com.veltabex.minshengok.personal.bean.CommunityShop;

class ShopSelectClickListener implements View.OnClickListener{
	
	final ShopListAdapter adapter;
	final CommunityShop shop;
	
	ShopSelectClickListener(ShopListAdapter adapter, CommunityShop shop){
		this.adapter=adapter;
		this.shop=shop;
	}

	@Override
    public void onClick(View v) {
		((SelectShopByListActivity)(adapter.owner.getActivity())).finishWithShop(shop);
    }

}
