/*
 * Holds a sale type and a carousel list, each entry pairing a community sale id and sale type with
 * a details URL and a title URL.
 */
package com.veltabex.minshengok.index.bean;

import java.util.List;

public class IndexO2OBannerResult {
	private String        saleType;
	/**
	 * Null until setCarouseList runs; getCarouseList hands back that same list.
	 */
	private List<Carouse> carouseList;

	public void setSaleType(String saleType) {
		this.saleType = saleType;
	}

	public void setCarouseList(List<Carouse> carouseList) {
		this.carouseList = carouseList;
	}

	public String getSaleType() {
		return saleType;
	}

	public List<Carouse> getCarouseList() {
		return carouseList;
	}

	/**
	 * Each entry's saleType is stored independently of the outer one, with no check that they
	 * agree.
	 */
	public static class Carouse {
		private String communitySaleId;
		private String saleType;
		private String detailsUrl;
		private String titleUrl;

		public void setCommunitySaleId(String communitySaleId) {
			this.communitySaleId = communitySaleId;
		}

		public String getCommunitySaleId() {
			return communitySaleId;
		}

		public String getSaleType() {
			return saleType;
		}

		public void setSaleType(String saleType) {
			this.saleType = saleType;
		}

		public String getDetailsUrl() {
			return detailsUrl;
		}

		public void setDetailsUrl(String detailsUrl) {
			this.detailsUrl = detailsUrl;
		}

		public String getTitleUrl() {
			return titleUrl;
		}

		public void setTitleUrl(String titleUrl) {
			this.titleUrl = titleUrl;
		}

	}
}
