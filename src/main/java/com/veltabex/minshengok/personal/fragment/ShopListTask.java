/*
 * Callback for the shop list request: a non-null result replaces the owner's shops, refreshing the
 * list when shops came back, or shows a toast saying the city has no shops yet when the returned
 * list is empty.
 */
package com.veltabex.minshengok.personal.fragment;

import android.app.Activity;

import com.veltabex.framework.network.ui.BaseTask;
import com.veltabex.framework.util.ToastUtil;
import com.veltabex.minshengok.personal.bean.ShopListResult;

class ShopListTask extends BaseTask<ShopListResult>{
	
	final ShopListFragment owner;
	
	ShopListTask(ShopListFragment owner, Activity activity){
		super(activity);
		this.owner=owner;
	}

	@Override
	public void onSuccess(ShopListResult result) {
		if(result!=null){
			owner.shops.clear();
			if(result.getCommunityShopList().size()>0){
				owner.shops.addAll(result.getCommunityShopList());
				owner.adapter.notifyDataSetChanged();
			}else{
				ToastUtil.showToast(owner.getActivity(), "实在抱歉，此城市还没有开设门店！");
			}
		}
	}

}
