/*
 * Lists districts as plain rows and forwards clicks through DistrictClickListener.
 */
package com.veltabex.minshengok.personal.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import cn.soltafen.community.sale.R;

import com.veltabex.framework.base.BaseFragment;
import com.veltabex.minshengok.personal.bean.CityModel.District;

import java.util.ArrayList;
import java.util.List;

public class DistrictFragment extends BaseFragment {
	
	ListView listView;
	ArrayAdapter<District> adapter;
	/**
	 * Starts empty so onViewCreated has a list to wrap even if setDistricts was never called.
	 */
	List<District> districts=new ArrayList<District>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_district, container, false);
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		listView=(ListView) view.findViewById(R.id.list);
		// ArrayAdapter renders each District through its toString() into item_city_list.
		adapter=new ArrayAdapter<District>(getActivity(), R.layout.item_city_list, districts);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new DistrictClickListener(this));
	}
	

	@SuppressLint("NewApi")
	public void setDistricts(List<District> districts){
		this.districts=districts;
		// A non-null adapter means the view exists; the old adapter still wraps the previous list,
		// so a new one is built over the replacement. Before that point, onViewCreated picks up
		// the stored list.
		if(adapter!=null){
			adapter=new ArrayAdapter<District>(getActivity(), R.layout.item_city_list, districts);
			listView.setAdapter(adapter);
		}
	}
	
	

}
