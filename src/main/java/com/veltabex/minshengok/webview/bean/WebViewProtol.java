package com.veltabex.minshengok.webview.bean;

import java.util.List;

/**
 * What a page hands the JS bridge as JSON: {"parameters": {...}}. A tip dialog reads title and
 * content, a checkout the five parallel lists (one entry per product).
 */
public class WebViewProtol {
	private Parameters parameters;

	public Parameters getParameters() {
		return parameters;
	}

	public static class Parameters {
		private String title;
		private String content;
		private List<String> productNos;
		private List<String> productNums;
		private List<String> activityNos;
		private List<String> communityShopIds;
		private List<String> communitySaleIds;

		public String getTitle() {
			return title;
		}

		public String getContent() {
			return content;
		}

		public List<String> getProductNos() {
			return productNos;
		}

		public List<String> getProductNums() {
			return productNums;
		}

		public List<String> getActivityNos() {
			return activityNos;
		}

		public List<String> getCommunityShopIds() {
			return communityShopIds;
		}

		public List<String> getCommunitySaleIds() {
			return communitySaleIds;
		}
	}
}
