/*
 * Holds a sale type, a community sale id and a list of products for that sale. Each product
 * repeats the sale id and sale type and carries its own timing, price, stock and reduction fields,
 * all as strings, so any arithmetic or date comparison has to parse them first. Nothing here
 * checks that a product's sale fields match the outer ones.
 */
package com.veltabex.minshengok.index.bean;

import java.util.List;

public class IndexGoodBuyResult {

	/**
	 * Null until setSaleType runs; the outer values and each product's copies are set separately.
	 */
	private String saleType;
	private String communitySaleId;
	private List<IndexO2OProduct> productList;

	public void setSaleType(String saleType) {
		this.saleType = saleType;
	}

	public void setCommunitySaleId(String communitySaleId) {
		this.communitySaleId = communitySaleId;
	}

	public void setProductList(List<IndexO2OProduct> productList) {
		this.productList = productList;
	}

	public String getSaleType() {
		return saleType;
	}

	public String getCommunitySaleId() {
		return communitySaleId;
	}

	public List<IndexO2OProduct> getProductList() {
		return productList;
	}

	/**
	 * One product in the sale; all fifteen fields are strings with plain accessors and start as
	 * null.
	 */
	public static class IndexO2OProduct {
		private String communitySaleId;
		private String saleType;
		/**
		 * Start and end times stay unparsed text; comparing them against serverSystemTime is left
		 * to callers.
		 */
		private String communityStartTime;
		private String communityEndTime;
		private String productImageUrl;
		private String skuNo;
		private String productName;
		/**
		 * Prices are text, so "9.9" and "9.90" differ as strings; compare them only after parsing
		 * to a number.
		 */
		private String marketPrice;
		private String memberPrice;
		/**
		 * Stock is text too; a value of "0" or an empty string gets no special handling here.
		 */
		private String availableStock;
		private String reductionId;
		private String reductionName;
		private String serverSystemTime;
		/**
		 * Stored as one string rather than a List, unlike productList; this class does not split
		 * it.
		 */
		private String reductionList;
		private String activityNo;

		public String getCommunitySaleId() {
			return communitySaleId;
		}

		public void setCommunitySaleId(String communitySaleId) {
			this.communitySaleId = communitySaleId;
		}

		public String getSaleType() {
			return saleType;
		}

		public void setSaleType(String saleType) {
			this.saleType = saleType;
		}

		public String getCommunityStartTime() {
			return communityStartTime;
		}

		public void setCommunityStartTime(String communityStartTime) {
			this.communityStartTime = communityStartTime;
		}

		public String getCommunityEndTime() {
			return communityEndTime;
		}

		public void setCommunityEndTime(String communityEndTime) {
			this.communityEndTime = communityEndTime;
		}

		public String getProductImageUrl() {
			return productImageUrl;
		}

		public void setProductImageUrl(String productImageUrl) {
			this.productImageUrl = productImageUrl;
		}

		public String getSkuNo() {
			return skuNo;
		}

		public void setSkuNo(String skuNo) {
			this.skuNo = skuNo;
		}

		public String getProductName() {
			return productName;
		}

		public void setProductName(String productName) {
			this.productName = productName;
		}

		public String getMarketPrice() {
			return marketPrice;
		}

		public void setMarketPrice(String marketPrice) {
			this.marketPrice = marketPrice;
		}

		public String getMemberPrice() {
			return memberPrice;
		}

		public void setMemberPrice(String memberPrice) {
			this.memberPrice = memberPrice;
		}

		public String getAvailableStock() {
			return availableStock;
		}

		public void setAvailableStock(String availableStock) {
			this.availableStock = availableStock;
		}

		public String getReductionId() {
			return reductionId;
		}

		public void setReductionId(String reductionId) {
			this.reductionId = reductionId;
		}

		public String getReductionName() {
			return reductionName;
		}

		public void setReductionName(String reductionName) {
			this.reductionName = reductionName;
		}

		public String getServerSystemTime() {
			return serverSystemTime;
		}

		public void setServerSystemTime(String serverSystemTime) {
			this.serverSystemTime = serverSystemTime;
		}

		public String getReductionList() {
			return reductionList;
		}

		public void setReductionList(String reductionList) {
			this.reductionList = reductionList;
		}

		public String getActivityNo() {
			return activityNo;
		}

		public void setActivityNo(String activityNo) {
			this.activityNo = activityNo;
		}
	}
}
