/*
 * Network task for the mall floor. The loading view and error handler go to BaseTask, and a
 * successful IndexProductResult goes to the holder's showResult.
 */
package com.veltabex.minshengok.index.views;

import com.veltabex.framework.network.ui.BaseTask;
import com.veltabex.framework.network.ui.ErrorHandler;
import com.veltabex.framework.network.ui.LoadingView;
import com.veltabex.minshengok.index.bean.IndexProductResult;

class MallCallback extends BaseTask<IndexProductResult> {
	final IndexMallViewHolder holder;

	MallCallback(IndexMallViewHolder holder, LoadingView loadingView, ErrorHandler errorHandler) {
		super(loadingView, errorHandler);
		this.holder = holder;
	}

	@Override
	public void onSuccess(IndexProductResult result) {
		holder.showResult(result);
	}
}
