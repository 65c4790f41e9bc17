/*
 * Pairs a prepaid card number with the amount deducted from it, both as text.
 */
package cn.soltafen.community.sale.bean;

public class PrepaidCardPayCostItem {

	/***
	 * 充值卡号
	 */
	public String cardNo;

	/***
	 * 扣减金额
	 */
	public String amount;

}
