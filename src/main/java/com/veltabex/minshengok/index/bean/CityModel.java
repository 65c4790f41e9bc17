package com.veltabex.minshengok.index.bean;

/**
 * A city of the city list; isHot 1 puts it in the hot row as well.
 */
public class CityModel {
	private String cityName;
	private int isHot;

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public int getIsHot() {
		return isHot;
	}

	public void setIsHot(int isHot) {
		this.isHot = isHot;
	}

	/**
	 * The hot-city grid's ArrayAdapter shows this text.
	 */
	@Override
	public String toString() {
		return cityName;
	}
}
