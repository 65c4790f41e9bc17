/*
 * Models a prepaid card list reply: a count and a total amount as strings, plus a wrapper holding
 * the list of cards. The path to the cards is getCustCardInfo() on the response, then
 * getCustCardInfo() on the wrapper. Both nested classes are inner, not static, so creating one in
 * Java needs an existing outer instance.
 */
package cn.soltafen.community.sale.bean;

import java.util.List;

public class GetPrepaidCardListResponse {

	private String total;
	private String totalAmount;
	public String getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(String totalAmount) {
		this.totalAmount = totalAmount;
	}

	public String getTotal() {
		return total;
	}

	public void setTotal(String total) {
		this.total = total;
	}

	public custCardInfo getCustCardInfo() {
		return custCardInfo;
	}

	public void setCustCardInfo(custCardInfo custCardInfo) {
		this.custCardInfo = custCardInfo;
	}

	private custCardInfo custCardInfo;

	/**
	 * The class, the field on the outer response and the list field here all share the name
	 * custCardInfo; the list is package-private and null until set.
	 */
	public class custCardInfo {
		List<PrecardInfo> custCardInfo;

		public List<PrecardInfo> getCustCardInfo() {
			return custCardInfo;
		}

		public void setCustCardInfo(List<PrecardInfo> custCardInfo) {
			this.custCardInfo = custCardInfo;
		}
	}

	public class PrecardInfo {
		private String cardId;
		private String isExpired;
		private String endDt;
		private String currAvailAt;
		/**
		 * False on a new instance and separate from the card status fields.
		 */
		private boolean show;

		public String getCardSta() {
			return cardSta;
		}

		public void setCardSta(String cardSta) {
			this.cardSta = cardSta;
		}

		public boolean isShow() {
			return show;
		}

		public void setShow(boolean show) {
			this.show = show;
		}

		private String cardStatusName;
		private String cardSta;

		public String getCardId() {
			return cardId;
		}

		public void setCardId(String cardId) {
			this.cardId = cardId;
		}

		public String getCardStatusName() {
			return cardStatusName;
		}

		public void setCardStatusName(String cardStatusName) {
			this.cardStatusName = cardStatusName;
		}

		public String getCurrAvailAt() {
			return currAvailAt;
		}

		public void setCurrAvailAt(String currAvailAt) {
			this.currAvailAt = currAvailAt;
		}

		public String getEndDt() {
			return endDt;
		}

		public void setEndDt(String endDt) {
			this.endDt = endDt;
		}

		public String getIsExpired() {
			return isExpired;
		}

		public void setIsExpired(String isExpired) {
			this.isExpired = isExpired;
		}
	}

}
