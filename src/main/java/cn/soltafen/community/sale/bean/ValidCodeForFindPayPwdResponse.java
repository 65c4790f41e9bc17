/*
 * Holds the SMS token returned when validating a code to find a pay password, in a package-private
 * field.
 */
package cn.soltafen.community.sale.bean;

public class ValidCodeForFindPayPwdResponse {

	/*** 短信令牌 */
	String phoneToken;

	public String getPhoneToken() {
		return phoneToken;
	}

	public void setPhoneToken(String phoneToken) {
		this.phoneToken = phoneToken;
	}

}
