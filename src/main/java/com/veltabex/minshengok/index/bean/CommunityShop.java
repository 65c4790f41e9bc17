/*
 * Holds one community shop's name, id, address, longitude, latitude, city name, city code and
 * distance, all as strings, and can be serialized. Each field starts as an empty string, so
 * getters return "" rather than null for anything not set, unless a constructor or setter is
 * handed null.
 */
package com.veltabex.minshengok.index.bean;

import java.io.Serializable;

public class CommunityShop implements Serializable {
	/**
	 * Fixed version id; changing it makes instances serialized under the old value fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The "" initializers run before either constructor body, so the three-argument constructor
	 * still leaves coordinates, city and distance empty rather than null.
	 */
	private String communityShopName = "";
	private String communityShopId = "";
	private String communityShopAddress = "";
	private String communityShopLng = "";//東經
	private String communityShopLat = "";//北緯
	private String cityName = "";
	private String cityCode = "";
	/**
	 * Kept as text like the coordinates; nothing here computes it, it is only stored and returned.
	 */
	private String distance = "";

	public CommunityShop() {
		super();
	}

	public CommunityShop(String communityShopId, String communityShopName, String communityShopAddress) {
		this.communityShopId = communityShopId;
		this.communityShopName = communityShopName;
		this.communityShopAddress = communityShopAddress;
	}

	public String getCommunityShopLng() {
		return communityShopLng;
	}

	public void setCommunityShopLng(String communityShopLng) {
		this.communityShopLng = communityShopLng;
	}

	public String getCommunityShopLat() {
		return communityShopLat;
	}

	public void setCommunityShopLat(String communityShopLat) {
		this.communityShopLat = communityShopLat;
	}

	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public String getCommunityShopId() {
		return communityShopId;
	}

	public void setCommunityShopId(String communityShopId) {
		this.communityShopId = communityShopId;
	}

	public String getCommunityShopName() {
		return communityShopName;
	}

	public void setCommunityShopName(String communityShopName) {
		this.communityShopName = communityShopName;
	}

	public String getCommunityShopAddress() {
		return communityShopAddress;
	}

	public void setCommunityShopAddress(String communityShopAddress) {
		this.communityShopAddress = communityShopAddress;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getCityCode() {
		return cityCode;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	@Override
	public String toString() {
		// Prints all eight fields in declaration order, an empty one as a bare "name=".
		return "CommunityShop [communityShopName=" + communityShopName + ", communityShopId=" + communityShopId
				+ ", communityShopAddress=" + communityShopAddress + ", communityShopLng=" + communityShopLng
				+ ", communityShopLat=" + communityShopLat + ", cityName=" + cityName + ", cityCode=" + cityCode
				+ ", distance=" + distance + "]";
	}
}
