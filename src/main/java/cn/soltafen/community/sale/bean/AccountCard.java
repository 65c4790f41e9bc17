/*
 * Carries one bank card's details, each as a plain string, plus a selection flag, with a getter
 * and setter per field and no checks or logic between them. Implementing Serializable lets an
 * instance be written with standard Java serialization, and every field is a String or boolean, so
 * none of them blocks that.
 */
package cn.soltafen.community.sale.bean;

import java.io.Serializable;

public class AccountCard implements Serializable {

	/**
	 * bankNo	String	银行卡号	√
	 *cardType	String	卡类型码	√
	 *bankPhone	String	银行卡手机号	√
	 *beBankName	String	银行名称	√
	 *beBankCode	String	银行代码	√
	 *ifRequireWithdrawProCity	String	是否需要省市(Y/N)
	 *ifSupportWithdraw	String	是否支持转账(Y/N)
	 *openProv	String	开户省	√
	 *openCity	String	开户市	√
	 */
	private static final long serialVersionUID = 2210792224426292982L;
	/**
	 * Setters store values exactly as given, so a null or blank card number passes through
	 * unchanged; callers that need a valid number must check it themselves.
	 */
	private String bankNo;
	private String bankPhone;
	private String beBankCode;
	private String beBankName;
	private String cardType;
	private String ifRequireWithdrawProCity;
	private String ifSupportWithdraw;
	private String openCity;
	
	public String getOpenCity() {
		return openCity;
	}

	public void setOpenCity(String openCity) {
		this.openCity = openCity;
	}

	public String getOpenProv() {
		return openProv;
	}

	public void setOpenProv(String openProv) {
		this.openProv = openProv;
	}

	/**
	 * Declared below its accessors; field order in the source has no effect on behaviour.
	 */
	private String openProv;
	/**
	 * Starts false on a new instance and is not in the field list above.
	 */
	private boolean selected;
	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public String getBankPhone() {
		return bankPhone;
	}

	public void setBankPhone(String bankPhone) {
		this.bankPhone = bankPhone;
	}

	public String getBankNo() {
		return bankNo;
	}

	public void setBankNo(String bankNo) {
		this.bankNo = bankNo;
	}

	public String getBeBankCode() {
		return beBankCode;
	}

	public void setBeBankCode(String beBankCode) {
		this.beBankCode = beBankCode;
	}

	public String getIfRequireWithdrawProCity() {
		return ifRequireWithdrawProCity;
	}

	public void setIfRequireWithdrawProCity(String ifRequireWithdrawProCity) {
		this.ifRequireWithdrawProCity = ifRequireWithdrawProCity;
	}

	public String getIfSupportWithdraw() {
		return ifSupportWithdraw;
	}

	public void setIfSupportWithdraw(String ifSupportWithdraw) {
		this.ifSupportWithdraw = ifSupportWithdraw;
	}

	public String getCardType() {
		return cardType;
	}

	public void setCardType(String cardType) {
		this.cardType = cardType;
	}

	public String getBeBankName() {
		return beBankName;
	}

	public void setBeBankName(String beBankName) {
		this.beBankName = beBankName;
	}
	
	

}
