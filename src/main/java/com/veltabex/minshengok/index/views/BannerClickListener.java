/*
 * Opens a web page for a tapped carousel entry. Entries whose saleType is "6" open the poster
 * page, with the entry's details URL as the image and a fixed title. All other entries open the
 * product list page, filled with the current shop id and the entry's community sale id.
 */
package com.veltabex.minshengok.index.views;

import android.view.View;

import com.veltabex.minshengok.index.bean.IndexO2OBannerResult.Carouse;
import com.veltabex.minshengok.user.UserManager;
import com.veltabex.minshengok.webview.WebViewLauncher;

import java.net.URLEncoder;

class BannerClickListener implements View.OnClickListener {
	final BannerPagerAdapter adapter;
	final Carouse carouse;

	BannerClickListener(BannerPagerAdapter adapter, Carouse carouse) {
		this.adapter = adapter;
		this.carouse = carouse;
	}

	@Override
	public void onClick(View arg0) {
		// "6".equals is null-safe, so a null saleType falls through to the product list branch.
		if ("6".equals(carouse.getSaleType())) {// 海报
			try {
				WebViewLauncher
						.openWebView(
								"http://promo.app.example/page/o2o/poster.html?imgurl="
										+ URLEncoder.encode(carouse.getDetailsUrl())
				+ "&title="
										+ URLEncoder.encode(URLEncoder.encode("海报详情", "utf-8")),
								adapter.context);
			} catch (Exception e) {
			}
		} else {
			WebViewLauncher
					.openWebView(
							"http://promo.app.example/page/o2o/productList.html?shop=${shopId}&sale=${saleId}"
									.replace("${shopId}", UserManager.getShopId())
									.replace("${saleId}", carouse.getCommunitySaleId()),
							adapter.context);
		}
	}

}
