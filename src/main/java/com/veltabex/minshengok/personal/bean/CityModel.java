package com.veltabex.minshengok.personal.bean;

import java.util.List;

public class CityModel {
	// {distrcits=[{
	// "districtCode":"","districtName":""},{"districtCode":"","districtName":""},{"districtCode":"","districtName":""}],
	// "cityCode":" 001","cityName":""}
	private List<District> districtList;

	/**
	 * 城市名
	 */
	private String cityName;
	/**
	 * 城市代码
	 */
	private String cityCode;
	/**
	 * 热门城市：否-0； 是-1
	 */
	private Integer isHot;

	public List<District> getDistrictList() {
		return districtList;
	}

	public String getCityName() {
		return cityName;
	}

	public Integer getIsHot() {
		return isHot;
	}

	/**
	 * The hot-city grid shows cities through an ArrayAdapter, which writes toString().
	 */
	@Override
	public String toString() {
		return cityName;
	}

	public static class District {
		private String districtCode;
		private String districtName;

		public String getDistrictCode() {
			return districtCode;
		}

		public String getDistrictName() {
			return districtName;
		}

		/**
		 * The district list is an ArrayAdapter too.
		 */
		@Override
		public String toString() {
			return districtName;
		}
	}
}
