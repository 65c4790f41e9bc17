/*
 * Opens a top-line broadcast. Image URLs are shown inside the poster page with a fixed title,
 * other URLs open directly in the web view, and an empty or null URL does nothing.
 */
package com.veltabex.minshengok.index.views;

import android.text.TextUtils;
import android.view.View;

import com.veltabex.minshengok.index.bean.IndexTopLineResult.BroadcastEntry;
import com.veltabex.minshengok.webview.WebViewLauncher;

import java.net.URLEncoder;

class TopLineBroadcastClickListener implements View.OnClickListener {
	final IndexTopLineViewHolder holder;
	final BroadcastEntry entry;

	TopLineBroadcastClickListener(IndexTopLineViewHolder holder,
			BroadcastEntry entry) {
		this.holder = holder;
		this.entry = entry;
	}

	@Override
	public void onClick(View arg0) {
		try {
			if (!TextUtils.isEmpty(entry.getBroadcastUrl())) {
				// Upper-casing makes the suffix test case-insensitive: "a.Png" becomes "A.PNG" and
				// takes the poster branch.
				String upper = entry.getBroadcastUrl().toUpperCase();
				if (upper.endsWith("JPG") || upper.endsWith("JPEG")
						|| upper.endsWith("PNG")) {
					WebViewLauncher
							.openWebView(
									"http://promo.app.example/page/o2o/poster.html?imgurl="
											+ URLEncoder.encode(entry.getBroadcastUrl())
					+ "&title="
											+ URLEncoder.encode(URLEncoder.encode("今日头条", "utf-8")),
									holder.fragment.getActivity());
				} else {
					WebViewLauncher.openWebView(entry.getBroadcastUrl(),
							holder.fragment.getActivity());
				}
			}
		} catch (Exception e) {
			// Failures from encoding or launching are printed, and the click ends.
			e.printStackTrace();
		}
	}

}
