/*
 * Holds a list of pictures, each with an int id, floor id, link URL, image URL, link type and
 * order, set and read through plain accessors.
 */
package com.veltabex.minshengok.index.bean;

import java.util.List;

public class IndexPictureResult {
	private List<IndexPicture> list;

	public void setList(List<IndexPicture> list) {
		this.list = list;
	}

	public List<IndexPicture> getList() {
		return this.list;
	}

	public static class IndexPicture {
		/**
		 * The id is an int here, while IndexButton stores its id as a String; any int left unset
		 * reads back as 0.
		 */
		private int id;
		private int floorId;
		private String linkUrl;
		private String imageUrl;
		private int linkType;
		private int orders;

		public void setId(int id) {
			this.id = id;
		}

		public void setFloorId(int floorId) {
			this.floorId = floorId;
		}

		public void setLinkUrl(String linkUrl) {
			this.linkUrl = linkUrl;
		}

		public void setImageUrl(String imageUrl) {
			this.imageUrl = imageUrl;
		}

		public void setLinkType(int linkType) {
			this.linkType = linkType;
		}

		public void setOrders(int orders) {
			this.orders = orders;
		}

		public int getId() {
			return this.id;
		}

		public int getFloorId() {
			return this.floorId;
		}

		public String getLinkUrl() {
			return this.linkUrl;
		}

		public String getImageUrl() {
			return this.imageUrl;
		}

		public int getLinkType() {
			return this.linkType;
		}

		public int getOrders() {
			return this.orders;
		}
	}
}
