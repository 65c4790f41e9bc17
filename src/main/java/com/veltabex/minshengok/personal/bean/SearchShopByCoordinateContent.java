/*
 * Wraps the list of community shops returned for a coordinate search; the list is null until it is
 * set.
 */
package com.veltabex.minshengok.personal.bean;

import java.util.List;

public class SearchShopByCoordinateContent {
	
	private List<CommunityShop> communityShopList;

	public void setCommunityShopList(List<CommunityShop> communityShopList) {
		this.communityShopList = communityShopList;
	}

	public List<CommunityShop> getCommunityShopList() {
		return communityShopList;
	}

}
