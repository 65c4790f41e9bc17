package com.veltabex.minshengok.index.bean;

import java.util.List;

/**
 * Activity tiles of a promotion floor; position 1 to 4 names the tile, the link opens through
 * LinkNavigator.
 */
public class IndexPromotionActivityResult {
	private List<IndexActicity> list;

	public List<IndexActicity> getList() {
		return list;
	}

	public static class IndexActicity {
		private int position;
		private String imageUrl;
		private int linkType;
		private String linkUrl;

		public int getPosition() {
			return position;
		}

		public String getImageUrl() {
			return imageUrl;
		}

		public int getLinkType() {
			return linkType;
		}

		public String getLinkUrl() {
			return linkUrl;
		}
	}
}
