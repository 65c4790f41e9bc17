/*
 * Collects user center figures as strings: balances, the counts of unhandled orders and unused
 * coupons, a picture URL, and the authentication and additional-pay flags. Each field is public
 * and also has a getter and setter. Both paths reach the same field, so a direct write is seen by
 * the getter.
 */
package cn.soltafen.community.sale.bean;

public class UserCenterBean {

	/**
	 * The encoding is inverted: "0" means authenticated and "1" means not authenticated. Comparing
	 * a value with AUTHENTICATED therefore tests for "0", not "1".
	 */
	public static final String AUTHENTICATED = "0";
	public static final String NO_AUTHENTICATED = "1";

	public String accountBalance;
	public String prepaidCardBalance;
	public String unHandleOrderCount;
	public String unUsedCouponCount;
	public String personPictureUrl;
	public String isAuthenticated;
	/** 是否允许追加支付 是:Y，否:N **/
	public String isAdditionalPayOpen;

	public String getIsAdditionalPayOpen() {
		return isAdditionalPayOpen;
	}

	public void setIsAdditionalPayOpen(String isAdditionalPayOpen) {
		this.isAdditionalPayOpen = isAdditionalPayOpen;
	}

	public String getIsAuthenticated() {
		return isAuthenticated;
	}

	public void setIsAuthenticated(String isAuthenticated) {
		this.isAuthenticated = isAuthenticated;
	}

	public String getAccountBalance() {
		return accountBalance;
	}

	public void setAccountBalance(String accountBalance) {
		this.accountBalance = accountBalance;
	}

	public String getPrepaidCardBalance() {
		return prepaidCardBalance;
	}

	public void setPrepaidCardBalance(String prepaidCardBalance) {
		this.prepaidCardBalance = prepaidCardBalance;
	}

	public String getUnHandleOrderCount() {
		return unHandleOrderCount;
	}

	public void setUnHandleOrderCount(String unHandleOrderCount) {
		this.unHandleOrderCount = unHandleOrderCount;
	}

	public String getUnUsedCouponCount() {
		return unUsedCouponCount;
	}

	public void setUnUsedCouponCount(String unUsedCouponCount) {
		this.unUsedCouponCount = unUsedCouponCount;
	}

	public String getPersonPictureUrl() {
		return personPictureUrl;
	}

	public void setPersonPictureUrl(String personPictureUrl) {
		this.personPictureUrl = personPictureUrl;
	}


}
