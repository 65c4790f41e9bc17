/*
 * Shows a toast with the tapped city's name, reading the city by clicked position from the list
 * captured at construction and using the owning adapter's activity as the context.
 */
package com.veltabex.minshengok.mall.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.veltabex.framework.util.ToastUtil;
import com.veltabex.minshengok.index.bean.CityModel;

import java.util.List;

class CityItemClickListener implements AdapterView.OnItemClickListener {
    final CityListAdapter owner;
    final List cities;

    CityItemClickListener(CityListAdapter cityListAdapter, List list) {
        owner = cityListAdapter;
        cities = list;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ToastUtil.showToast(owner.activity, ((CityModel) cities.get(position)).getCityName());
    }
}
