/*
 * Holds one product's image URL, SKU, name, prices, stock, activity details and buy ratio, all as
 * strings, with value-based equality. equals and hashCode use all ten fields, so two instances
 * match only when every field is equal, or null on both sides. This lets instances act as keys in
 * hash-based collections. Changing a field after an instance is stored in such a collection
 * changes its hash, and the instance can then no longer be found.
 */
package cn.soltafen.community.sale.bean;

public class ProductImage {
	private String productImageUrl;
	private String skuNo;
	private String productName;
	private String marketPrice;
	private String specialPrice;
	private String availableStock;
	private String activityNo;
	/**
	 * Starts as an empty string, while the other fields start null. Since "".hashCode() is 0, a
	 * null and an empty memberPrice add the same amount to hashCode, yet equals still treats them
	 * as different.
	 */
	private String memberPrice="";
	private String activityOrder;
	private String buyRatio;
	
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
	public String getSpecialPrice() {
		return specialPrice;
	}
	public void setSpecialPrice(String specialPrice) {
		this.specialPrice = specialPrice;
	}
	public String getAvailableStock() {
		return availableStock;
	}
	public void setAvailableStock(String availableStock) {
		this.availableStock = availableStock;
	}
	public String getActivityNo() {
		return activityNo;
	}
	public void setActivityNo(String activityNo) {
		this.activityNo = activityNo;
	}
	public String getMemberPrice() {
		return memberPrice;
	}
	public void setMemberPrice(String memberPrice) {
		this.memberPrice = memberPrice;
	}
	
	public String getActivityOrder() {
		return activityOrder;
	}
	public void setActivityOrder(String activityOrder) {
		this.activityOrder = activityOrder;
	}
	public String getBuyRatio() {
		return buyRatio;
	}
	public void setBuyRatio(String buyRatio) {
		this.buyRatio = buyRatio;
	}
	/**
	 * Folds each field's hash into result with result = 31 * result + h, using 0 for null, in the
	 * same field order as equals. Example: with activityNo and activityOrder both null, result
	 * goes 1 → 31 → 961. The int arithmetic wraps on overflow, which is harmless for a hash. Any
	 * field added to equals must also be added here, and the reverse, to keep equal objects
	 * hashing alike.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((activityNo == null) ? 0 : activityNo.hashCode());
		result = prime * result
				+ ((activityOrder == null) ? 0 : activityOrder.hashCode());
		result = prime
				* result
				+ ((availableStock == null) ? 0 : availableStock.hashCode());
		result = prime * result
				+ ((buyRatio == null) ? 0 : buyRatio.hashCode());
		result = prime * result
				+ ((marketPrice == null) ? 0 : marketPrice.hashCode());
		result = prime * result
				+ ((memberPrice == null) ? 0 : memberPrice.hashCode());
		result = prime
				* result
				+ ((productImageUrl == null) ? 0 : productImageUrl.hashCode());
		result = prime * result
				+ ((productName == null) ? 0 : productName.hashCode());
		result = prime * result + ((skuNo == null) ? 0 : skuNo.hashCode());
		result = prime * result
				+ ((specialPrice == null) ? 0 : specialPrice.hashCode());
		return result;
	}
	/**
	 * Returns true only for the same object, or for another instance of exactly this class whose
	 * ten fields all match. Because it uses getClass rather than instanceof, a subclass instance
	 * never equals a ProductImage. Each field is compared null-safely: two nulls match, and a null
	 * against any string does not.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		ProductImage other = (ProductImage) obj;
		if (activityNo == null) {
			if (other.activityNo != null)
				return false;
		} else if (!activityNo.equals(other.activityNo))
			return false;
		if (activityOrder == null) {
			if (other.activityOrder != null)
				return false;
		} else if (!activityOrder.equals(other.activityOrder))
			return false;
		if (availableStock == null) {
			if (other.availableStock != null)
				return false;
		} else if (!availableStock.equals(other.availableStock))
			return false;
		if (buyRatio == null) {
			if (other.buyRatio != null)
				return false;
		} else if (!buyRatio.equals(other.buyRatio))
			return false;
		if (marketPrice == null) {
			if (other.marketPrice != null)
				return false;
		} else if (!marketPrice.equals(other.marketPrice))
			return false;
		if (memberPrice == null) {
			if (other.memberPrice != null)
				return false;
		} else if (!memberPrice.equals(other.memberPrice))
			return false;
		if (productImageUrl == null) {
			if (other.productImageUrl != null)
				return false;
		} else if (!productImageUrl.equals(other.productImageUrl))
			return false;
		if (productName == null) {
			if (other.productName != null)
				return false;
		} else if (!productName.equals(other.productName))
			return false;
		if (skuNo == null) {
			if (other.skuNo != null)
				return false;
		} else if (!skuNo.equals(other.skuNo))
			return false;
		if (specialPrice == null) {
			if (other.specialPrice != null)
				return false;
		} else if (!specialPrice.equals(other.specialPrice))
			return false;
		return true;
	}
	

	
	

}
