/*
 * Lists community shops for one city name. The name can arrive before or after the fragment is
 * attached: setCityName loads at once when attached, otherwise onActivityCreated loads once a name
 * is set. ShopListTask fills the shops list that ShopListAdapter reads.
 */
package com.veltabex.minshengok.personal.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.soltafen.community.sale.R;

import com.veltabex.framework.base.BaseFragment;
import com.veltabex.framework.network.ui.RequestManager;
import com.veltabex.minshengok.personal.bean.CommunityShop;
import com.veltabex.minshengok.request.ApiRequests;

import java.util.ArrayList;
import java.util.List;

public class ShopListFragment extends BaseFragment {
	
	ListView listView;
	ShopListAdapter adapter;
	String cityName;
	List<CommunityShop> shops=new ArrayList<CommunityShop>();
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_shoplist, container, false);
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		listView=(ListView) view.findViewById(R.id.list);
		adapter=new ShopListAdapter(this);
		listView.setAdapter(adapter);
	}
	
	public void setCityName(String cityName){
		this.cityName=cityName;
		if(getActivity()!=null){
			// Clearing before the request keeps the previous city's shops off screen while the new
			// ones load.
			shops.clear();
			adapter.notifyDataSetChanged();
			loadShops();
		}
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// No request is made until a city name has been given.
		if(cityName!=null){
			shops.clear();
			adapter.notifyDataSetChanged();
			loadShops();
		}
	}
	
	private void loadShops(){
		RequestManager.forTag(this).newGsonRequest(ApiRequests.getCommunityShopList(cityName), new ShopListTask(this, getActivity()));
	}

}
