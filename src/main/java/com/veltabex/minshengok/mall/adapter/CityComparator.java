/*
 * Orders city entries by index key and, within the same key, by city name, using plain String
 * ordering for both.
 */
package com.veltabex.minshengok.mall.adapter;

import com.veltabex.minshengok.index.bean.CityModel;

import java.util.Comparator;

class CityComparator implements Comparator<CityEntry> {
    final CityListAdapter owner;

    CityComparator(CityListAdapter cityListAdapter) {
        owner = cityListAdapter;
    }

    @Override
    public int compare(CityEntry lhs, CityEntry rhs) {
        return compareCity(lhs, rhs);
    }

    public int compareCity(CityEntry l, CityEntry r) {
        int compareResult = l.key.compareTo(r.key);
        if (0 == compareResult) {
            // Ties are broken by casting data to CityModel, so both entries must hold a single
            // city and not a list of cities.
            CityModel leftMode = (CityModel) l.data;
            CityModel rightMode = (CityModel) r.data;

            compareResult = leftMode.getCityName().compareTo(
                    rightMode.getCityName());
        }
        return compareResult;
    }
}
