/*
 * Serializable record of one community shop: name, id, address, city name and code, coordinates, a
 * distance and a delivery ability value. Each is held as a String with a plain getter and setter.
 * Because it is Serializable, it can travel as an Intent extra or a Bundle value.
 */
package com.veltabex.minshengok.personal.bean;

import java.io.Serializable;

public class CommunityShop implements Serializable{
	 /**
	  * Longitude, latitude and distance are stored as text, so any numeric use needs parsing
	  * first.
	  */
	 private String  communityShopLng;
	 private String	distance;
	 private String	communityShopLat; 
	 private String	communityShopName;	
	 private String	deliveryAbility;		
	 private String	communityShopId;
	 private String	cityName;
	 private String	cityCode;
	 private String	communityShopAddress;
	public void setCommunityShopLng(String communityShopLng) {
		this.communityShopLng = communityShopLng;
	}
	public void setDistance(String distance) {
		this.distance = distance;
	}
	public void setCommunityShopLat(String communityShopLat) {
		this.communityShopLat = communityShopLat;
	}
	public void setCommunityShopName(String communityShopName) {
		this.communityShopName = communityShopName;
	}
	public void setDeliveryAbility(String deliveryAbility) {
		this.deliveryAbility = deliveryAbility;
	}
	public void setCommunityShopId(String communityShopId) {
		this.communityShopId = communityShopId;
	}
	public void setCityName(String cityName) {
		this.cityName = cityName;
	}
	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}
	public void setCommunityShopAddress(String communityShopAddress) {
		this.communityShopAddress = communityShopAddress;
	}
	public String getCommunityShopLng() {
		return communityShopLng;
	}
	public String getDistance() {
		return distance;
	}
	public String getCommunityShopLat() {
		return communityShopLat;
	}
	public String getCommunityShopName() {
		return communityShopName;
	}
	public String getDeliveryAbility() {
		return deliveryAbility;
	}
	public String getCommunityShopId() {
		return communityShopId;
	}
	public String getCityName() {
		return cityName;
	}
	public String getCityCode() {
		return cityCode;
	}
	public String getCommunityShopAddress() {
		return communityShopAddress;
	}
	 
}
