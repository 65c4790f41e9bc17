/*
 * Holds what a login returns: user ids, a name, the current community shop and its city, a product
 * count and a flag for completing personal info. Every field is a String with a plain getter and
 * setter, and none has a default, so each reads null until set.
 */
package cn.soltafen.community.sale.bean;

public class LoginBack {
	public String getCommunityShopAddress() {
		return communityShopAddress;
	}

	public void setCommunityShopAddress(String communityShopAddress) {
		this.communityShopAddress = communityShopAddress;
	}

	private String communityShopAddress;

	public String getStorableUserId() {
		return storableUserId;
	}

	public void setStorableUserId(String storableUserId) {
		this.storableUserId = storableUserId;
	}

	/**
	 * storableUserId and currentUserId are separate fields; setting one never changes the other.
	 */
	private String storableUserId;
	private String name;
	private String communityShopId;
	private String currentUserId;
	private String communityShopName;
	/**
	 * A String, so numeric use needs parsing, and the caller must handle null or "".
	 */
	private String productCount;
	/**
	 * Held as a raw string; this class does not interpret its value.
	 */
	private String needCompletePersonalInfo;
	private String cityName;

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

	private String cityCode;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCommunityShopId() {
		return communityShopId;
	}

	public void setCommunityShopId(String communityShopId) {
		this.communityShopId = communityShopId;
	}

	public String getCurrentUserId() {
		return currentUserId;
	}

	public void setCurrentUserId(String currentUserId) {
		this.currentUserId = currentUserId;
	}

	public String getCommunityShopName() {
		return communityShopName;
	}

	public void setCommunityShopName(String communityShopName) {
		this.communityShopName = communityShopName;
	}

	public String getProductCount() {
		return productCount;
	}

	public void setProductCount(String productCount) {
		this.productCount = productCount;
	}

	public String getNeedCompletePersonalInfo() {
		return needCompletePersonalInfo;
	}

	public void setNeedCompletePersonalInfo(String needCompletePersonalInfo) {
		this.needCompletePersonalInfo = needCompletePersonalInfo;
	}

}
