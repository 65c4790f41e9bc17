/*
 * Carries a server time string and a list of loans, and each loan turns its raw fields into
 * display values. getStatusString, getRatio and canBuy each parse openTime and openEndTime with
 * FormatUtil.parseDateTime and compare them with the caller's now, which must be on the same time
 * scale. Status 300 is the only status whose result depends on time.
 */
package com.veltabex.minshengok.index.bean;

import android.text.TextUtils;

import com.veltabex.framework.util.FormatUtil;

import java.util.List;

public class IndexFinanceResult {
	private String systemTime;
	private List<IndexLoan> loanList;

	public void setSystemTime(String systemTime) {
		this.systemTime = systemTime;
	}

	public void setLoanList(List<IndexLoan> loanList) {
		this.loanList = loanList;
	}

	public String getSystemTime() {
		return this.systemTime;
	}

	public List<IndexLoan> getLoanList() {
		return this.loanList;
	}

	public static class IndexLoan {
		/**
		 * Matched with equals, so a promotionType that differs only in case maps to no label.
		 */
		public static final String PROMOTIONTYPE_NEWBUYER = "NEWBUYER";
		public static final String PROMOTIONTYPE_PURCHASERIGHT = "PURCHASERIGHT";
		public static final String PROMOTIONTYPE_MOBILE_ONLY = "MOBILE_ONLY";

		private String loanId;
		private String loanTypeId;
		private String title;
		private String annualInterestRate;
		private String termCount;
		private String recommendTypesDesc;
		private List<String> spriteIcons;
		private String toDetailUrl;
		private String openTime;
		private String openEndTime;
		/**
		 * amount and biddingAmount are the denominator and numerator of getRatio while the loan is
		 * open.
		 */
		private int amount;
		private String amountShow;
		private int biddingAmount;
		private int status;
		private String activityStatus;
		private String promotionType;
		private String promotionIcon;
		private int termUnit;

		public String getTermCount() {
			return this.termCount;
		}

		public void setTermCount(String termCount) {
			this.termCount = termCount;
		}

		public String getAmountShow() {
			return this.amountShow;
		}

		public void setAmountShow(String amountShow) {
			this.amountShow = amountShow;
		}

		public String getPromotionIcon() {
			return this.promotionIcon;
		}

		public void setPromotionIcon(String promotionIcon) {
			this.promotionIcon = promotionIcon;
		}

		public String getPromotionType() {
			return this.promotionType;
		}

		public void setPromotionType(String promotionType) {
			this.promotionType = promotionType;
		}

		public int getStatus() {
			return this.status;
		}

		public void setStatus(int status) {
			this.status = status;
		}

		public int getTermUnit() {
			return this.termUnit;
		}

		public void setTermUnit(int termUnit) {
			this.termUnit = termUnit;
		}

		public String getOpenEndTime() {
			return this.openEndTime;
		}

		public void setOpenEndTime(String openEndTime) {
			this.openEndTime = openEndTime;
		}

		public String getLoanTypeId() {
			return this.loanTypeId;
		}

		public void setLoanTypeId(String loanTypeId) {
			this.loanTypeId = loanTypeId;
		}

		public int getBiddingAmount() {
			return this.biddingAmount;
		}

		public void setBiddingAmount(int biddingAmount) {
			this.biddingAmount = biddingAmount;
		}

		public String getOpenTime() {
			return this.openTime;
		}

		public void setOpenTime(String openTime) {
			this.openTime = openTime;
		}

		public int getAmount() {
			return this.amount;
		}

		public void setAmount(int amount) {
			this.amount = amount;
		}

		public String getTitle() {
			return this.title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public List<String> getSpriteIcons() {
			return this.spriteIcons;
		}

		public void setSpriteIcons(List<String> spriteIcons) {
			this.spriteIcons = spriteIcons;
		}

		public String getActivityStatus() {
			return this.activityStatus;
		}

		public void setActivityStatus(String activityStatus) {
			this.activityStatus = activityStatus;
		}

		public String getRecommendTypesDesc() {
			return this.recommendTypesDesc;
		}

		public void setRecommendTypesDesc(String recommendTypesDesc) {
			this.recommendTypesDesc = recommendTypesDesc;
		}

		public String getAnnualInterestRate() {
			return this.annualInterestRate;
		}

		public void setAnnualInterestRate(String annualInterestRate) {
			this.annualInterestRate = annualInterestRate;
		}

		public String getLoanId() {
			return this.loanId;
		}

		public void setLoanId(String loanId) {
			this.loanId = loanId;
		}

		public String getToDetailUrl() {
			return this.toDetailUrl;
		}

		public void setToDetailUrl(String toDetailUrl) {
			this.toDetailUrl = toDetailUrl;
		}

		/**
		 * termUnit 1 to 4 maps to day, week, month and year labels; 0, the unset default, and any
		 * other value give an empty string rather than null.
		 */
		public String getTermUnitString() {
			switch (this.termUnit) {
				case 1:
					return "天";
				case 2:
					return "周";
				case 3:
					return "月";
				case 4:
					return "年";
			}
			return "";
		}

		/**
		 * Null, empty and unknown promotionType all return null.
		 */
		public String getPromotiontypeString() {
			if (!(TextUtils.isEmpty(this.promotionType))) {
				if (PROMOTIONTYPE_NEWBUYER.equals(this.promotionType)) {
					return "新手标";
				}
				if (PROMOTIONTYPE_PURCHASERIGHT.equals(this.promotionType)) {
					return "幸运标";
				}
				if (PROMOTIONTYPE_MOBILE_ONLY.equals(this.promotionType)) {
					return "手机专享标";
				}
			}
			return null;
		}

		/**
		 * Any status outside the listed codes, for example 100, leaves retValue null, so callers
		 * must handle a null label. Both times are parsed up front even when status is not 300.
		 */
		public String getStatusString(long now) {
			long openTime = FormatUtil.parseDateTime(this.openTime);
			long openEndTime = FormatUtil.parseDateTime(this.openEndTime);
			String retValue = null;
			switch (this.status) {
			case 300:
				// Before openTime gives the first label, after openEndTime gives the same escaped
				// label as the other listed statuses, and now equal to either bound falls into the
				// last label.
				retValue = (now < openTime) ? "敬请期待" : (openEndTime < now) ? "\u552e\u7f44" : "立即投标";
				break;
			case 400:
				retValue = "\u552e\u7f44";
				break;
			case 500:
				retValue = "\u552e\u7f44";
				break;
			case 600:
				retValue = "\u552e\u7f44";
				break;
			case 700:
				retValue = "\u552e\u7f44";
				break;
			case 550:
				retValue = "\u552e\u7f44";
				break;
			case 570:
				retValue = "\u552e\u7f44";
				break;
			case 560:
				retValue = "\u552e\u7f44";
				break;
			case 750:
				retValue = "\u552e\u7f44";
				break;
			case 800:
				retValue = "\u552e\u7f44";
			}

			return retValue;
		}

		/**
		 * Returns 1.0 for every status other than 300. For 300 it gives 0.0 before opening, 1.0
		 * after closing, and otherwise the bid share: biddingAmount 2500 of amount 10000 gives
		 * 0.25.
		 */
		public double getRatio(long now) {
			double retValue = 1.0D;
			if (this.status == 300) {
				long openTime = FormatUtil.parseDateTime(this.openTime);
				long openEndTime = FormatUtil.parseDateTime(this.openEndTime);
				if (now < openTime)
					retValue = 0.0D;
				else if (openEndTime < now) {
					retValue = 1.0D;
				} else {
					// The cast makes this floating division; with amount 0 the result is Infinity,
					// or NaN when biddingAmount is also 0, instead of an exception.
					retValue = (double) getBiddingAmount() / getAmount();
				}
				return retValue;
			}
			return retValue;
		}

		public boolean canBuy(long now) {
			long openTime = FormatUtil.parseDateTime(this.openTime);
			long openEndTime = FormatUtil.parseDateTime(this.openEndTime);

			// Both bounds are strict: at exactly openTime or openEndTime a status-300 loan cannot
			// be bought.
			return (300 == this.status) && (now > openTime) && (now < openEndTime);
		}

		/**
		 * recommendTypesDesc must be non-null or split throws; the argument is a regex, and
		 * trailing empty parts are dropped, so "1,2," yields two elements.
		 */
		public String[] parseRecommendTypesDesc() {
			return this.recommendTypesDesc.split(",");
		}

		public boolean isSafe() {
			// True unless the first comma-separated part is exactly "0"; an empty
			// recommendTypesDesc splits into one empty part, so it returns true.
			return (!("0".equals(parseRecommendTypesDesc()[0])));
		}
	}
}
