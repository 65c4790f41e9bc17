package com.veltabex.minshengok.order.bean;

import java.util.List;

/**
 * One paid sub-order. It holds both the main-order id and number and its own orderSubNo, so a main
 * order can appear once per sub-order.
 */
public class OrderListPayedResult$OrderSubDetailDtoAppListEntity {
	
	private String payTotalAmount;
	private String orderMainId;
	private String orderMainNo;
	/**
	 * Amounts and quantities are raw strings and nothing here parses them.
	 */
	private String shouldPostage;
	/**
	 * orderStatusName and orderStatus are set separately, and nothing here keeps the two in step.
	 */
	private String orderStatusName;
	private String suppliername;
	/**
	 * Nothing enforces productSendQuantity <= productTotalQuantity.
	 */
	private String productSendQuantity;
	private String productTotalQuantity;
	private String orderSubNo;
	private String orderStatus;
	private List<OrderListPayedResult$OrderSubDetailDtoAppListEntity$OrderCommodityAppListEntity> orderCommodityAppList;

	public void setPayTotalAmount(String payTotalAmount) {
		this.payTotalAmount = payTotalAmount;
	}

	public void setOrderMainId(String orderMainId) {
		this.orderMainId = orderMainId;
	}

	public void setOrderMainNo(String orderMainNo) {
		this.orderMainNo = orderMainNo;
	}

	public void setShouldPostage(String shouldPostage) {
		this.shouldPostage = shouldPostage;
	}

	public void setOrderStatusName(String orderStatusName) {
		this.orderStatusName = orderStatusName;
	}

	public void setSuppliername(String suppliername) {
		this.suppliername = suppliername;
	}

	public void setOrderCommodityAppList(List<OrderListPayedResult$OrderSubDetailDtoAppListEntity$OrderCommodityAppListEntity> orderCommodityAppList) {
		this.orderCommodityAppList = orderCommodityAppList;
	}

	public void setProductSendQuantity(String productSendQuantity) {
		this.productSendQuantity = productSendQuantity;
	}

	public void setProductTotalQuantity(String productTotalQuantity) {
		this.productTotalQuantity = productTotalQuantity;
	}

	public void setOrderSubNo(String orderSubNo) {
		this.orderSubNo = orderSubNo;
	}

	public void setOrderStatus(String orderStatus) {
		this.orderStatus = orderStatus;
	}

	public String getPayTotalAmount() {
		return payTotalAmount;
	}

	public String getOrderMainId() {
		return orderMainId;
	}

	public String getOrderMainNo() {
		return orderMainNo;
	}

	public String getShouldPostage() {
		return shouldPostage;
	}

	public String getOrderStatusName() {
		return orderStatusName;
	}

	public String getSuppliername() {
		return suppliername;
	}

	public List<OrderListPayedResult$OrderSubDetailDtoAppListEntity$OrderCommodityAppListEntity> getOrderCommodityAppList() {
		return orderCommodityAppList;
	}

	public String getProductSendQuantity() {
		return productSendQuantity;
	}

	public String getProductTotalQuantity() {
		return productTotalQuantity;
	}

	public String getOrderSubNo() {
		return orderSubNo;
	}

	public String getOrderStatus() {
		return orderStatus;
	}
}
