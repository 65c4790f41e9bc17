/*
 * Details of one community shop and the region it belongs to: province, city and area ids, city
 * name and code, region name, and the shop's name and address. All values are Strings exposed
 * through plain getters and setters, with no validation or conversion.
 */
package com.veltabex.minshengok.personal.bean;

public class ShopInfoResult {
	/**
	 * Ids are held as text, not numbers, so they are compared with equals.
	 */
	private String provinceId;
	private String communityShopName;
	private String cityId;
	private String cityName;
	private String cityCode;
	private String regionName;
	private String communityShopAddress;
	private String areaId;
	public void setProvinceId(String provinceId) {
		this.provinceId = provinceId;
	}
	public void setCommunityShopName(String communityShopName) {
		this.communityShopName = communityShopName;
	}
	public void setCityId(String cityId) {
		this.cityId = cityId;
	}
	public void setCityName(String cityName) {
		this.cityName = cityName;
	}
	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}
	public void setRegionName(String regionName) {
		this.regionName = regionName;
	}
	public void setCommunityShopAddress(String communityShopAddress) {
		this.communityShopAddress = communityShopAddress;
	}
	public void setAreaId(String areaId) {
		this.areaId = areaId;
	}
	public String getProvinceId() {
		return provinceId;
	}
	public String getCommunityShopName() {
		return communityShopName;
	}
	public String getCityId() {
		return cityId;
	}
	public String getCityName() {
		return cityName;
	}
	public String getCityCode() {
		return cityCode;
	}
	public String getRegionName() {
		return regionName;
	}
	public String getCommunityShopAddress() {
		return communityShopAddress;
	}
	public String getAreaId() {
		return areaId;
	}
}
