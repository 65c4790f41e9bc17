/*
 * Callback for the city list request: on a non-null result it loads the cities into the owner's
 * adapter, attaches the adapter to the list, and makes it the side bar's section indexer.
 */
package com.veltabex.minshengok.personal.fragment;

import android.app.Activity;

import com.veltabex.framework.network.ui.BaseTask;
import com.veltabex.minshengok.personal.bean.CityListResult;

class CityListTask extends BaseTask<CityListResult>{
	
	final CityListFragment owner;
	
	CityListTask(CityListFragment owner, Activity activity){
		super(activity);
		this.owner=owner;
	}

	@Override
	public void onSuccess(CityListResult result) {
		if(result!=null){
			owner.adapter.loadCities(result.getCityList());
			owner.listView.setAdapter(owner.adapter);
			owner.sideBar.setSectionIndexer(owner.adapter);
			owner.sideBar.invalidate();
		}
	}

}
