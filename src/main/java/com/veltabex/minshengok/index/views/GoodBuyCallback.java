/*
 * Network task for the good-buy floor. The loading view and error handler go to BaseTask, and on
 * success the IndexGoodBuyResult is passed unchanged to the holder's bindProducts.
 */
package com.veltabex.minshengok.index.views;

import com.veltabex.framework.network.ui.BaseTask;
import com.veltabex.framework.network.ui.ErrorHandler;
import com.veltabex.framework.network.ui.LoadingView;
import com.veltabex.minshengok.index.bean.IndexGoodBuyResult;

class GoodBuyCallback extends BaseTask<IndexGoodBuyResult> {
	final IndexGoodBuyViewHolder holder;

	GoodBuyCallback(IndexGoodBuyViewHolder holder, LoadingView loadingView, ErrorHandler errorHandler) {
		super(loadingView, errorHandler);
		this.holder = holder;
	}

	@Override
	public void onSuccess(IndexGoodBuyResult result) {
		holder.bindProducts(result);
	}
}
