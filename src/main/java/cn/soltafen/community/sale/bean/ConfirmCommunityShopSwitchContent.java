/*
 * Holds the reply to a shop switch request: two flag strings for clearing the cart and for
 * handling orders first, plus an error message, with no parsing or checks.
 */
package cn.soltafen.community.sale.bean;

public class ConfirmCommunityShopSwitchContent {

//	testModel	String	前端临时测试字段	√
//	needClearShopCart	String	是否需要清空购物车(Y/N)	√
//	needHandleOrder	String	是否需要先处理该用户订单(Y/N)	√
//	errorMsg	String	系统或业务异常描述（系统异常，业务错误）	√
//	errorCode	String	系统或业务异常代码（系统异常，业务错误）
	
	private String needClearShopCart;
	private String needHandleOrder;
	private String errorMsg;
	/**
	 * Returns whatever was set, or null on a new instance, since no field has a default.
	 */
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
