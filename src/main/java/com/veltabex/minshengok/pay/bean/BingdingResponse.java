/*
 * Holds a parsed binding reply as three nested levels: the top object wraps resultMap, which
 * carries the em and ec strings beside a data block, and data lists the customer's cards. Gson's
 * @SerializedName ties each field to its JSON key, so renaming a Java field is safe but changing
 * an annotation value changes which key is read. Every getter returns the stored reference, so
 * null means the value was never set and a returned list is the live list, not a copy.
 */
package com.veltabex.minshengok.pay.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BingdingResponse {

	@SerializedName("resultMap")
	private ResultMapEntity resultMap;

	public void setResultMap(ResultMapEntity resultMap) {
		this.resultMap = resultMap;
	}

	public ResultMapEntity getResultMap() {
		return resultMap;
	}

	/**
	 * em and ec sit beside data at this level rather than inside it, so they can be read even when
	 * data is null.
	 */
	public static class ResultMapEntity {
		@SerializedName("data")
		private DataEntity data;
		@SerializedName("em")
		private String em;
		@SerializedName("ec")
		private String ec;

		public void setData(DataEntity data) {
			this.data = data;
		}

		public void setEm(String em) {
			this.em = em;
		}

		public void setEc(String ec) {
			this.ec = ec;
		}

		public DataEntity getData() {
			return data;
		}

		public String getEm() {
			return em;
		}

		public String getEc() {
			return ec;
		}

		public static class DataEntity {
			@SerializedName("custId")
			private String custId;
			@SerializedName("cardInfos")
			private List<CardInfosEntity> cardInfos;
			@SerializedName("cardNum")
			private String cardNum;

			public void setCustId(String custId) {
				this.custId = custId;
			}

			public void setCardInfos(List<CardInfosEntity> cardInfos) {
				this.cardInfos = cardInfos;
			}

			public void setCardNum(String cardNum) {
				this.cardNum = cardNum;
			}

			public String getCustId() {
				return custId;
			}

			public List<CardInfosEntity> getCardInfos() {
				return cardInfos;
			}

			public String getCardNum() {
				return cardNum;
			}

			public static class CardInfosEntity {
				@SerializedName("phoneNo")
				private String phoneNo;
				@SerializedName("bankNo")
				private String bankNo;
				@SerializedName("bankNm")
				private String bankNm;
				@SerializedName("storableCardNo")
				private String storableCardNo;
				@SerializedName("cardType")
				private String cardType;

				private boolean isSelected = false;

				public boolean isSelected() {
					return isSelected;
				}

				public void setSelected(boolean selected) {
					isSelected = selected;
				}

				public void setPhoneNo(String phoneNo) {
					this.phoneNo = phoneNo;
				}

				public void setBankNo(String bankNo) {
					this.bankNo = bankNo;
				}

				public void setBankNm(String bankNm) {
					this.bankNm = bankNm;
				}

				public void setStorableCardNo(String storableCardNo) {
					this.storableCardNo = storableCardNo;
				}

				public void setCardType(String cardType) {
					this.cardType = cardType;
				}

				public String getPhoneNo() {
					return phoneNo;
				}

				public String getBankNo() {
					return bankNo;
				}

				public String getBankNm() {
					return bankNm;
				}

				public String getStorableCardNo() {
					return storableCardNo;
				}

				public String getCardType() {
					return cardType;
				}
			}
		}
	}
}
