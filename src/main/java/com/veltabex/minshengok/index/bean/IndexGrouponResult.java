package com.veltabex.minshengok.index.bean;

import java.util.List;

/**
 * Group-deal home data: the navigation modules and the deal list.
 */
public class IndexGrouponResult {
	private List<Module> modules;
	private List<GrouponItem> grouponList;

	public List<Module> getModules() {
		return modules;
	}

	public List<GrouponItem> getGrouponList() {
		return grouponList;
	}

	/**
	 * One navigation entry: icon, name and the link it opens.
	 */
	public static class Module {
		private String name;
		private String imageUrl;
		private String linkUrl;

		public String getName() {
			return name;
		}

		public String getImageUrl() {
			return imageUrl;
		}

		public String getLinkUrl() {
			return linkUrl;
		}
	}

	/**
	 * One group deal. Prices and the sold count are kept as received.
	 */
	public static class GrouponItem {
		private String goodsCode;
		private String storeCode;
		private String goodsName;
		private String goodsDesc;
		private String profilePicUrl;
		private String specialPrice;
		private String originalPrice;
		private String saledQty;

		public String getGoodsCode() {
			return goodsCode;
		}

		public String getStoreCode() {
			return storeCode;
		}

		public String getGoodsName() {
			return goodsName;
		}

		public String getGoodsDesc() {
			return goodsDesc;
		}

		public String getProfilePicUrl() {
			return profilePicUrl;
		}

		public String getSpecialPrice() {
			return specialPrice;
		}

		public String getOriginalPrice() {
			return originalPrice;
		}

		public String getSaledQty() {
			return saledQty;
		}
	}
}
