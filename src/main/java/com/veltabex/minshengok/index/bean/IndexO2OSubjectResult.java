package com.veltabex.minshengok.index.bean;

import java.util.List;

/**
 * Holds a sale type and a list of subjects, each with a sale id, shop id, title, subheading and a
 * list of image URLs, stored and returned without checks.
 */
public class IndexO2OSubjectResult {

	private String                    saleType;
	private List<O2OSubject> subjectList;

	public void setSaleType(String saleType) {
		this.saleType = saleType;
	}

	public void setSubjectList(List<O2OSubject> subjectList) {
		this.subjectList = subjectList;
	}

	public String getSaleType() {
		return saleType;
	}

	public List<O2OSubject> getSubjectList() {
		return subjectList;
	}

	public static class O2OSubject {
		private String       communitySaleId;
		/**
		 * Typed Object, so it holds whatever value is stored, such as a String or a number;
		 * callers need an instanceof check or toString before using it.
		 */
		private Object       communityShopId;
		private String       subjectTitle;
		private String       subjectSubHead;
		/**
		 * Several image entries per subject; null until set, so check before iterating.
		 */
		private List<String> subjectImage;

		public void setCommunitySaleId(String communitySaleId) {
			this.communitySaleId = communitySaleId;
		}

		public void setCommunityShopId(Object communityShopId) {
			this.communityShopId = communityShopId;
		}

		public void setSubjectTitle(String subjectTitle) {
			this.subjectTitle = subjectTitle;
		}

		public void setSubjectSubHead(String subjectSubHead) {
			this.subjectSubHead = subjectSubHead;
		}

		public void setSubjectImage(List<String> subjectImage) {
			this.subjectImage = subjectImage;
		}

		public String getCommunitySaleId() {
			return communitySaleId;
		}

		public Object getCommunityShopId() {
			return communityShopId;
		}

		public String getSubjectTitle() {
			return subjectTitle;
		}

		public String getSubjectSubHead() {
			return subjectSubHead;
		}

		public List<String> getSubjectImage() {
			return subjectImage;
		}

	}
}
