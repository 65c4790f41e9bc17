/*
 * Holds one shopping-cart snapshot: three totals plus a list of product entries, each a mutable
 * bean that is filled and read through plain accessors. No method computes anything. The totals
 * are stored exactly as set and are not derived from the product list, so a caller that changes
 * products must set the totals separately to keep them in step.
 */
package com.veltabex.minshengok.mall.bean;

import java.util.List;

public class ShopCartList {

	/**
	 * Stays 0 until set. Nothing here recounts it from the products list.
	 */
	private int totalCount;
	/**
	 * Keep the spelling "totol": setTotolPrice and getTotolPrice match it, and code elsewhere may
	 * refer to these accessors by name.
	 */
	private double totolPrice;
	private double totalMinusPrice;

	/**
	 * Null until setProducts is called, so callers must check for null before iterating.
	 */
	private List<ProductsEntity> products;

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	public void setTotolPrice(double totolPrice) {
		this.totolPrice = totolPrice;
	}

	public void setTotalMinusPrice(double totalMinusPrice){
		this.totalMinusPrice = totalMinusPrice;
	}

	/**
	 * Stores the caller's list reference, so later changes made through either reference are seen
	 * by both.
	 */
	public void setProducts(List<ProductsEntity> products) {
		this.products = products;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public double getTotolPrice() {
		return totolPrice;
	}

	public double getTotalMinusPrice(){
		return totalMinusPrice;
	}

	public List<ProductsEntity> getProducts() {
		return products;
	}

	/**
	 * One cart line. Identifiers, text and the restriction value are Strings, the quantity is an
	 * int and both prices are doubles.
	 */
	public static class ProductsEntity {
		private String productNo;
		private double marketPrice;
		private double price;
		private int num;
		private String supplierId;
		private String scope;
		private String promotionType;
		private String communitySaleId;
		/**
		 * Held as a String while num is an int, so any comparison between them has to parse this
		 * value, which may be null.
		 */
		private String restrictionNum;
		private boolean marketable;
		private String imgUrl;
		private String title;
		private String titleDesc;
		private String activityNo;
		private String communityShopId;
		private String brand;
		private String promotionTypeDesc;
		private String supplier;
		/**
		 * Defaults to false. It is reached through setShowItem and getShowItem rather than
		 * accessors named after the field.
		 */
		private boolean isShowItem;
		/**
		 * A new entry starts with this false and isChecked true, so it is checked with delete
		 * hidden until a setter changes either flag.
		 */
		private boolean isShowDelete = false;
		private boolean isChecked = true;
		private boolean isMember;

		public void setShowItem(boolean showItem) {
			isShowItem = showItem;
		}

		public boolean getShowItem() {
			return isShowItem;
		}

		public void setIsChecked(boolean isChecked) {
			this.isChecked = isChecked;
		}

		public boolean getIsChecked() {
			return isChecked;
		}

		public void setIsMember(boolean isMember) {
			this.isMember = isMember;
		}

		public boolean getIsMember() {
			return isMember;
		}

		public boolean getIsShowDelete() {
			return isShowDelete;
		}

		public void setIsShowDelete(boolean isShowDelete) {
			this.isShowDelete = isShowDelete;
		}

		public void setProductNo(String productNo) {
			this.productNo = productNo;
		}

		public void setMarketPrice(double marketPrice) {
			this.marketPrice = marketPrice;
		}

		public void setScope(String scope) {
			this.scope = scope;
		}

		public void setPromotionType(String promotionType) {
			this.promotionType = promotionType;
		}

		public void setSupplierId(String supplierId) {
			this.supplierId = supplierId;
		}

		public void setCommunitySaleId(String communitySaleId) {
			this.communitySaleId = communitySaleId;
		}

		public void setRestrictionNum(String restrictionNum) {
			this.restrictionNum = restrictionNum;
		}


		public String getRestrictionNum() {
			return restrictionNum;
		}

		public void setMarketable(boolean marketable) {
			this.marketable = marketable;
		}

		public void setImgUrl(String imgUrl) {
			this.imgUrl = imgUrl;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public void setTitleDesc(String titleDesc) {
			this.titleDesc = titleDesc;
		}

		public String getTitleDesc() {
			return titleDesc;
		}

		public void setActivityNo(String activityNo) {
			this.activityNo = activityNo;
		}

		public void setNum(int num) {
			this.num = num;
		}

		public void setPrice(double price) {
			this.price = price;
		}

		public void setCommunityShopId(String communityShopId) {
			this.communityShopId = communityShopId;
		}

		public void setBrand(String brand) {
			this.brand = brand;
		}

		public void setPromotionTypeDesc(String promotionTypeDesc) {
			this.promotionTypeDesc = promotionTypeDesc;
		}

		public void setSupplier(String supplier) {
			this.supplier = supplier;
		}

		public String getProductNo() {
			return productNo;
		}

		public double getMarketPrice() {
			return marketPrice;
		}

		public String getScope() {
			return scope;
		}

		public String getPromotionType() {
			return promotionType;
		}

		public String getSupplierId() {
			return supplierId;
		}

		public String getCommunitySaleId() {
			return communitySaleId;
		}


		/**
		 * Uses an "is" prefix, while the other boolean getters here use "getIs" or "get".
		 */
		public boolean isMarketable() {
			return marketable;
		}

		public String getImgUrl() {
			return imgUrl;
		}

		public String getTitle() {
			return title;
		}

		public String getActivityNo() {
			return activityNo;
		}

		public int getNum() {
			return num;
		}

		public double getPrice() {
			return price;
		}

		public String getCommunityShopId() {
			return communityShopId;
		}

		public String getBrand() {
			return brand;
		}

		public String getPromotionTypeDesc() {
			return promotionTypeDesc;
		}

		public String getSupplier() {
			return supplier;
		}
	}


}
