/*
 * Holds a list of products, each with an int id, platform, floor id and order, double market and
 * product prices, and string image URL, name and product id.
 */
package com.veltabex.minshengok.index.bean;

import java.util.List;

public class IndexProductResult {
	private List<IndexProduct> list;

	public void setList(List<IndexProduct> list) {
		this.list = list;
	}

	public List<IndexProduct> getList() {
		return this.list;
	}

	/**
	 * Two identifiers coexist: id is an int and productId a String; nothing here relates them.
	 */
	public static class IndexProduct {
		private int id;

		/**
		 * platform is a plain int with no constants defined here; unset it reads 0.
		 */
		private int platform;

		/**
		 * Prices are doubles, so values like 0.1 are approximate; format or round before showing
		 * or comparing.
		 */
		private double marketPrice;

		private int floorId;
		private String imageUrl;

		private int orders;

		private double productPrice;

		private String productName;

		private String productId;

		public void setId(int id) {
			this.id = id;
		}

		public void setPlatform(int platform) {
			this.platform = platform;
		}

		public void setMarketPrice(double marketPrice) {
			this.marketPrice = marketPrice;
		}

		public void setFloorId(int floorId) {
			this.floorId = floorId;
		}

		public void setImageUrl(String imageUrl) {
			this.imageUrl = imageUrl;
		}

		public void setOrders(int orders) {
			this.orders = orders;
		}

		public void setProductPrice(double productPrice) {
			this.productPrice = productPrice;
		}

		public void setProductName(String productName) {
			this.productName = productName;
		}

		public void setProductId(String productId) {
			this.productId = productId;
		}

		public int getId() {
			return this.id;
		}

		public int getPlatform() {
			return this.platform;
		}

		public double getMarketPrice() {
			return this.marketPrice;
		}

		public int getFloorId() {
			return this.floorId;
		}

		public String getImageUrl() {
			return this.imageUrl;
		}

		public int getOrders() {
			return this.orders;
		}

		public double getProductPrice() {
			return this.productPrice;
		}

		public String getProductName() {
			return this.productName;
		}

		public String getProductId() {
			return this.productId;
		}
	}
}
