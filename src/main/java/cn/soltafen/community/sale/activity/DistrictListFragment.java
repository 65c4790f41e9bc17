/*
 * Shows the districts of one city in a plain ArrayAdapter list, and taps go to
 * DistrictClickListener. setDistricts works before or after the view exists. Called before, it
 * only stores the list, which onViewCreated later binds. Called after, it builds and attaches a
 * new adapter.
 */
package cn.soltafen.community.sale.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import cn.soltafen.community.sale.R;
import cn.soltafen.community.sale.bean.CityModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市所属区列表
 */
public class DistrictListFragment extends BasicFragment {

    ArrayAdapter<CityModel.District> districtAdapter;

    ListView districtListView;

    /**
     * Starts as an empty list, so onViewCreated has a non-null list to bind even if setDistricts
     * was never called.
     */
    List<CityModel.District> districts = new ArrayList<CityModel.District>();

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(2130903190, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        districtListView = (ListView) view.findViewById(R.id.fragment_listview);
        districtAdapter = new ArrayAdapter<CityModel.District>(getActivity(), 2130903211, districts);
        districtListView.setAdapter(districtAdapter);
        districtListView.setOnItemClickListener(new DistrictClickListener(this));
    }

    @SuppressLint("NewApi")
    public void setDistricts(List<CityModel.District> districts) {
        this.districts = districts;
        // districtAdapter stays null until onViewCreated runs, which is how this method tells
        // whether the list view exists yet.
        if (districtAdapter != null) {
            districtAdapter = new ArrayAdapter<CityModel.District>(getActivity(), 2130903211, districts);
            districtListView.setAdapter(districtAdapter);
        }
    }
}
