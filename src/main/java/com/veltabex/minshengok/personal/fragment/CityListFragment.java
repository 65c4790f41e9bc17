/*
 * Shows a city list with sticky headers, a letter side bar and a short-lived section title, inside
 * a SelectShopByListActivity host. The adapter is created in onViewCreated but only attached after
 * the city request from onActivityCreated succeeds in CityListTask. Side bar touches go through
 * SideBarLetterListener, which scrolls the list and calls showSectionName, and SectionHideHandler
 * later hides the title. Clicking a city row asks the host activity to show its districts.
 */
package com.veltabex.minshengok.personal.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import cn.soltafen.community.sale.R;

import com.veltabex.framework.base.BaseFragment;
import com.veltabex.framework.network.ui.RequestManager;
import com.veltabex.minshengok.personal.activity.SelectShopByListActivity;
import com.veltabex.minshengok.personal.adapter.CityItem;
import com.veltabex.minshengok.personal.adapter.CityListAdapter;
import com.veltabex.minshengok.personal.bean.CityModel;
import com.veltabex.minshengok.request.ApiRequests;
import com.veltabex.minshengok.widget.SideBar;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class CityListFragment extends BaseFragment implements AdapterView.OnItemClickListener {
	
	StickyListHeadersListView listView;
	CityListAdapter adapter;
	SideBar sideBar;
	TextView title;
	
	/**
	 * Handles the delayed message 0 that hides the section title.
	 */
	private Handler handler = new SectionHideHandler(this);
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_citylist, container, false);
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		listView=(StickyListHeadersListView) view.findViewById(R.id.list);
		// The cast requires the host activity to be SelectShopByListActivity; the adapter stays
		// detached from listView until CityListTask attaches it.
		adapter=new CityListAdapter((SelectShopByListActivity)getActivity());
		listView.setOnItemClickListener(this);
		sideBar=(SideBar) view.findViewById(R.id.sideBar);
		sideBar.setOnTouchingLetterChangedListener(new SideBarLetterListener(this));
		
		title=(TextView) view.findViewById(R.id.sectionName);
	}
	

    final void showSectionName(String name) {
        // Cancelling the pending hide first keeps the title visible for a full 1500 ms after the
        // latest letter, not the first.
        handler.removeMessages(0);
        title.setText(name);
        title.setVisibility(View.VISIBLE);
        handler.sendEmptyMessageDelayed(0, 1500);
    }
	
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
		// Only rows whose data is a CityModel react; other row kinds are ignored.
		if(((CityItem)adapter.getItem(position)).data instanceof CityModel)
		((SelectShopByListActivity)getActivity()).showDistricts((CityModel)(((CityItem)adapter.getItem(position)).data));
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		loadCities();
	}
	
	private void loadCities(){
		RequestManager.forTag(this).newGsonRequest(ApiRequests.getAreaList(), new CityListTask(this, getActivity()));
	}

}
