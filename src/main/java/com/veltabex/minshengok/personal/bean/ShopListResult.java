/*
 * Wraps a list of community shops; getCommunityShopList returns null if no list was set.
 */
package com.veltabex.minshengok.personal.bean;

import java.util.List;

public class ShopListResult {

	private List<CommunityShop> communityShopList;

	public void setCommunityShopList(List<CommunityShop> communityShopList) {
		this.communityShopList = communityShopList;
	}

	public List<CommunityShop> getCommunityShopList() {
		return communityShopList;
	}
}
