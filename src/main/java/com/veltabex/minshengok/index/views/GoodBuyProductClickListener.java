/*
 * Opens one good-buy product's page via MallNavigator. It passes the product's SKU, activity
 * number and community sale id, the shop id UserManager returns at click time, and the holder's
 * fragment's activity.
 */
package com.veltabex.minshengok.index.views;

import android.view.View;

import com.veltabex.minshengok.index.bean.IndexGoodBuyResult.IndexO2OProduct;
import com.veltabex.minshengok.mall.MallNavigator;
import com.veltabex.minshengok.user.UserManager;

class GoodBuyProductClickListener implements View.OnClickListener {
	final IndexGoodBuyViewHolder holder;
	final IndexO2OProduct product;

	GoodBuyProductClickListener(IndexGoodBuyViewHolder holder, IndexO2OProduct product) {
		this.holder = holder;
		this.product = product;
	}

	@Override
	public void onClick(View arg0) {
		MallNavigator.startSingleProduct(holder.fragment.getActivity(), product.getSkuNo(),
				product.getActivityNo(), UserManager.getShopId(), product.getCommunitySaleId());
	}
}
