/*
 * Holds the merchant order number and SMS token returned for an account recharge. The fields are
 * package-private, so code in this package can read them without the getters.
 */
package cn.soltafen.community.sale.bean;

public class QuickpayAcctRechargeResponse {

	/***商户订单号*/
	String merOrderId;
	/***短信令牌*/
	String phoneToken;
	
	public String getMerOrderId() {
		return merOrderId;
	}
	public void setMerOrderId(String merOrderId) {
		this.merOrderId = merOrderId;
	}
	public String getPhoneToken() {
		return phoneToken;
	}
	public void setPhoneToken(String phoneToken) {
		this.phoneToken = phoneToken;
	}
	
}
