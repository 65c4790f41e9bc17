package cn.soltafen.community.sale.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Any structural
 * change makes earlier serialized instances unreadable.
 */
public class GetBandCardResponse implements Serializable {
//	  {
//	    networkFlag	String	网银通ID	√
//	    bandBankCardNumber	String	绑定卡数量	√
//	    realNameStatus	String	实名状态	√
//	    userStatus	String	用户状态	√
//	    supportDepositNum	String	支持储蓄卡存款的个数，根据产品配置	√
//	    supportCreditNum	String	支持信用卡存款的个数，根据产品配置	√
//	    transferInfoMap	Object		√
//	    bandedBankCardList	Array		√
//	      {
//	        bankNo	String	银行卡号	√
//	        bankPhone	String	银行卡手机号	√
//	        beBankName	String	银行名称	√
//	        beBankCode	String	银行代码	√
//	        cardType	String	卡类型码	√
//	        supportDeposit	String	是否支持充值(Y/N)
//	        supportWithdraw	String	是否支持转账(Y/N)
//	        hasProCityInfo	String	是否已具有省市信息(Y/N)
//	        ifRequireWithdrawProCity	String	是否需要省市(Y/N)
//	        ifSupportDeposit	String	支持储蓄卡是否可以配置充值(Y/N)
//	        ifSupportWithdraw	String	支持储蓄卡是否可以配置转账(Y/N)
//	      }
//	  }
private List<AccountCard> bandedBankCardList;

/**
 * AccountCard has no fields for supportDeposit, hasProCityInfo or ifSupportDeposit from the list
 * above.
 */
public List<AccountCard> getBandedBankCardList() {
	return bandedBankCardList;
}

public void setBandedBankCardList(List<AccountCard> bandedBankCardList) {
	this.bandedBankCardList = bandedBankCardList;
}

	
	
}
