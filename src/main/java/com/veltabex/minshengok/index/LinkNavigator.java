package com.veltabex.minshengok.index;

import android.content.Context;

import com.veltabex.minshengok.mall.MallNavigator;
import com.veltabex.minshengok.webview.WebViewLauncher;

/**
 * Opens a home-page link by its link type: 1 a web page, 2 a product's detail (linkUrl is the
 * product no), 3 the product list of a category (linkUrl is the category id), 4 the product list
 * of a keyword. Any other type opens linkUrl as a web page.
 */
public class LinkNavigator {

	public static void openLink(Context context, int linkType, String linkUrl) {
		switch (linkType) {
			case 2:
				MallNavigator.startSingleProduct(context, linkUrl, "", null, "");
				break;
			case 3:
				MallNavigator.startProductListByCategory(context, linkUrl);
				break;
			case 4:
				MallNavigator.startProductListByKeyword(context, linkUrl);
				break;
			default:
				WebViewLauncher.openWebView(linkUrl, context);
				break;
		}
	}
}
