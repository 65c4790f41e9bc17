package com.veltabex.minshengok.order.bean;

/**
 * One commodity line inside a paid sub-order. It has the same string fields as the cancelled-order
 * line but is a separate type, so a change to one does not carry over to the other.
 */
public class OrderListPayedResult$OrderSubDetailDtoAppListEntity$OrderCommodityAppListEntity {
	private String commodityNum;
	
	private String commodityName;
	
	private String commodityUnitPrice;
	
	private String commodityImage;
	
	private String commoditySpecificationStr;
	

	public void setCommodityNum(String commodityNum) {
		this.commodityNum = commodityNum;
	}

	public void setCommodityName(String commodityName) {
		this.commodityName = commodityName;
	}

	public void setCommodityUnitPrice(String commodityUnitPrice) {
		this.commodityUnitPrice = commodityUnitPrice;
	}

	public void setCommodityImage(String commodityImage) {
		this.commodityImage = commodityImage;
	}

	public void setCommoditySpecificationStr(String commoditySpecificationStr) {
		this.commoditySpecificationStr = commoditySpecificationStr;
	}

	public String getCommodityNum() {
		return commodityNum;
	}

	public String getCommodityName() {
		return commodityName;
	}

	public String getCommodityUnitPrice() {
		return commodityUnitPrice;
	}

	public String getCommodityImage() {
		return commodityImage;
	}

	public String getCommoditySpecificationStr() {
		return commoditySpecificationStr;
	}
}
