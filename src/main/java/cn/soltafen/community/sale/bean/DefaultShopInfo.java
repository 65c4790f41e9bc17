/*
 * Pairs a list of community shops with a delivery ability string; the fields are public and also
 * have accessors, and both reach the same values.
 */
package cn.soltafen.community.sale.bean;

import java.util.List;

/**
 * 用户切换社区店
 *
 */

public class DefaultShopInfo {

	public List<CommunityShop> communityShopList;

	public String deliveryAbility;

	public List<CommunityShop> getCommunityShopList() {
		return communityShopList;
	}

	public void setCommunityShopList(List<CommunityShop> communityShopList) {
		this.communityShopList = communityShopList;
	}

	public String getDeliveryAbility() {
		return deliveryAbility;
	}

	public void setDeliveryAbility(String deliveryAbility) {
		this.deliveryAbility = deliveryAbility;
	}

}
