/*
 * Wraps a list of buttons, each carrying an id, floor id, link URL, image URL, name, link type and
 * order value, all plain fields set and read through accessors with no checks.
 */
package com.veltabex.minshengok.index.bean;

import java.util.List;

public class IndexButtonResult {
	/**
	 * Null until setList is called; getList returns the same list reference that was stored.
	 */
	private List<IndexButton> list;

	public void setList(List<IndexButton> list) {
		this.list = list;
	}

	public List<IndexButton> getList() {
		return this.list;
	}

	public static class IndexButton {
		private String id;
		/**
		 * floorId, linkType and orders are ints, so a button whose value was never set reads back
		 * as 0.
		 */
		private int floorId;
		private String linkUrl;
		private String imageUrl;
		private String name;
		private int linkType;
		private int orders;

		public void setId(String id) {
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

		public void setName(String name) {
			this.name = name;
		}

		public void setLinkType(int linkType) {
			this.linkType = linkType;
		}

		public void setOrders(int orders) {
			this.orders = orders;
		}

		public String getId() {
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

		public String getName() {
			return this.name;
		}

		public int getLinkType() {
			return this.linkType;
		}

		public int getOrders() {
			return this.orders;
		}
	}
}
