/*
 * Wraps a list of community shops. The list is not initialized, so the getter returns null until
 * setCommunityShopList is called.
 */
package cn.soltafen.community.sale.bean;

import java.util.List;

public class SearchShopByCoordinateContent {
	private List<CommunityShop> communityShopList;

	public List<CommunityShop> getCommunityShopList() {
		return communityShopList;
	}

	public void setCommunityShopList(List<CommunityShop> communityShopList) {
		this.communityShopList = communityShopList;
	}
}
