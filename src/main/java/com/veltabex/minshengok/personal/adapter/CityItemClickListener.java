/*
 * Click handler for the hot-city grid: it looks up the tapped CityModel and hands it to the
 * activity's showDistricts.
 */
package com.veltabex.minshengok.personal.adapter;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.veltabex.minshengok.personal.bean.CityModel;

import java.util.List;

class CityItemClickListener implements OnItemClickListener {
	final CityListAdapter outer;
	final List cities;
	CityItemClickListener(CityListAdapter outer,List cities) {
		this.outer = outer;
		this.cities = cities;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// The position indexes the list passed in, which is the grid's own cities, not the
		// adapter's rows, so it must be the same list the grid's ArrayAdapter shows.
		CityModel cityModel = (CityModel) cities.get(position);
		outer.activity.showDistricts(cityModel);
	}
}
