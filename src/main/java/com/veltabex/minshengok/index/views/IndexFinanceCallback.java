/*
 * Network task for the finance floor. BaseTask receives the loading view and error handler, and a
 * successful IndexFinanceResult is passed to the holder's bindLoans.
 */
package com.veltabex.minshengok.index.views;

import com.veltabex.framework.network.ui.BaseTask;
import com.veltabex.framework.network.ui.ErrorHandler;
import com.veltabex.framework.network.ui.LoadingView;
import com.veltabex.minshengok.index.bean.IndexFinanceResult;

class IndexFinanceCallback extends BaseTask<IndexFinanceResult> {

	final IndexFinanceViewHolder holder;

	IndexFinanceCallback(IndexFinanceViewHolder holder, LoadingView loadingView,
			ErrorHandler errorHandler) {
		super(loadingView, errorHandler);
		this.holder = holder;
	}

	@Override
	public void onSuccess(IndexFinanceResult result) {
		holder.bindLoans(result);
	}
}
