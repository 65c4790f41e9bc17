/*
 * Result of confirming a shop switch: an error message plus two flags saying whether the shopping
 * cart must be cleared and whether orders need handling, all stored as Strings.
 */
package com.veltabex.minshengok.personal.bean;

public class ConfirmCommunityShopSwitchContent {

	private String errorMsg;
	/**
	 * These flags are Strings, not booleans, so callers compare text values.
	 */
	private String needClearShopCart;
	private String needHandleOrder;
	public String getErrorMsg() {
		return errorMsg;
	}
	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}
	public String getNeedClearShopCart() {
		return needClearShopCart;
	}
	public void setNeedClearShopCart(String needClearShopCart) {
		this.needClearShopCart = needClearShopCart;
	}
	public String getNeedHandleOrder() {
		return needHandleOrder;
	}
	public void setNeedHandleOrder(String needHandleOrder) {
		this.needHandleOrder = needHandleOrder;
	}
	
}
