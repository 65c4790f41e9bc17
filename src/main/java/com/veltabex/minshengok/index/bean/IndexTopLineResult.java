package com.veltabex.minshengok.index.bean;

import java.util.List;

/**
 * Headlines of the top-line floor.
 */
public class IndexTopLineResult {
	private List<BroadcastEntry> broadcastList;

	public List<BroadcastEntry> getBroadcastList() {
		return broadcastList;
	}

	/**
	 * A headline and the page (or image) it opens.
	 */
	public static class BroadcastEntry {
		private String broadcastTitle;
		private String broadcastUrl;

		public String getBroadcastTitle() {
			return broadcastTitle;
		}

		public String getBroadcastUrl() {
			return broadcastUrl;
		}
	}
}
