/*
 * Represents a community shop with a name, id, address, coordinates, city and distance, all as
 * strings. Each field starts as an empty string, so getters give "" rather than null unless a
 * setter or the three-argument constructor is passed null. toString prints every field for
 * logging.
 */
package cn.soltafen.community.sale.bean;

import java.io.Serializable;

public class CommunityShop implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 *            商圈名
	 */
	private String communityShopName = "";
	private String communityShopId = "";
	private String communityShopAddress = "";
	/**
	 * Longitude and latitude are strings; any distance or map use must parse them, and the default
	 * "" is not a number.
	 */
	private String communityShopLng = "";
	private String communityShopLat = "";
	private String cityName = "";
	private String cityCode = "";

	public CommunityShop() {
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

	/**
	 * Declared after its accessors; like the other fields it defaults to "" and changes only
	 * through setDistance, never being computed from the coordinates.
	 */
	private String distance = "";

	/**
	 * Sets only the id, name and address; the coordinates, city and distance keep their ""
	 * defaults. Arguments are stored as passed, so a null here replaces the empty default.
	 */
	public CommunityShop(String communityShopId, String communityShopName,
			String communityShopAddress) {
		this.communityShopId = communityShopId;
		this.communityShopName = communityShopName;
		this.communityShopAddress = communityShopAddress;
		
		
		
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
		return "CommunityShop [communityShopName=" + communityShopName
				+ ", communityShopId=" + communityShopId
				+ ", communityShopAddress=" + communityShopAddress
				+ ", communityShopLng=" + communityShopLng
				+ ", communityShopLat=" + communityShopLat + ", cityName="
				+ cityName + ", cityCode=" + cityCode + ", distance="
				+ distance + "]";
	}

}
