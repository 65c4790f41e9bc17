/*
 * Comparator for CityListAdapter rows: orders CityItems by sortKey, and breaks ties between rows
 * with the same key by city name using String.compareTo.
 */
package com.veltabex.minshengok.personal.adapter;

import com.veltabex.minshengok.personal.bean.CityModel;

import java.util.Comparator;

class CityComparator implements Comparator {
	final CityListAdapter outer;
	CityComparator(CityListAdapter outer) {
		this.outer = outer;
	}
	public int compare(Object obj1, Object obj2) {
		return compareItems((CityItem)obj1, (CityItem)obj2);
	}
	
	/**
	 * Both items must hold a CityModel in data, which is why CityListAdapter sorts before it
	 * inserts the hot-city row, whose data is a List.
	 */
	public int compareItems(CityItem lhs, CityItem rhs) {
		int sk = lhs.sortKey.compareTo(rhs.sortKey);
		if (sk == 0) {
			String name1 = ((CityModel)lhs.data).getCityName();
			String name2 = ((CityModel)rhs.data).getCityName();
			
			return name1.compareTo(name2);
		}
		return sk;
	}
}
