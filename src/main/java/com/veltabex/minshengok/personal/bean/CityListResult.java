/*
 * Holder for a city list response; getCityList returns whatever was set, or null if nothing was.
 */
package com.veltabex.minshengok.personal.bean;

import java.util.List;

public class CityListResult {
	private List<CityModel> cityList;

	public void setCityList(List<CityModel> cityList) {
		this.cityList = cityList;
	}

	public List<CityModel> getCityList() {
		return cityList;
	}
}
