/*
 * Fills the shop and sale placeholders of a product-list page address with the current shop id and
 * the second floor entry's sale id, then opens the result in the web view.
 */
package com.veltabex.minshengok.index.views;

import android.view.View;

import com.veltabex.minshengok.index.bean.IndexSpecialSaleNewAndSkillResult;
import com.veltabex.minshengok.user.UserManager;
import com.veltabex.minshengok.webview.WebViewLauncher;

/**
 * Opens the product list of the sale shown in the right image (entry 1).
 */
class NewAndSkillRightClickListener implements View.OnClickListener {
	final IndexNewAndSkillViewHolder holder;
	final IndexSpecialSaleNewAndSkillResult result;

	NewAndSkillRightClickListener(IndexNewAndSkillViewHolder holder, IndexSpecialSaleNewAndSkillResult result) {
		this.holder = holder;
		this.result = result;
	}

	@Override
	public void onClick(View v) {
		// String.replace swaps each literal occurrence; with shop id 12 and sale id 9 the query
		// becomes shop=12&sale=9. The floor list must hold at least two entries when this is
		// clicked.
		WebViewLauncher.openWebView("http://promo.app.example/page/o2o/productList.html?shop=${shopId}&sale=${saleId}"
				.replace("${shopId}", UserManager.getShopId())
				.replace("${saleId}", result.getFloorInfoList().get(1).getCommunitySaleId()),
				holder.fragment.getActivity());
	}
}
