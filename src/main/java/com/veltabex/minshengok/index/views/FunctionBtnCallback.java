/*
 * Network task whose successful IndexButtonResult is handed to the holder's bindButtons. The
 * loading view and error handler go straight to the BaseTask constructor.
 */
package com.veltabex.minshengok.index.views;

import com.veltabex.framework.network.ui.BaseTask;
import com.veltabex.framework.network.ui.ErrorHandler;
import com.veltabex.framework.network.ui.LoadingView;
import com.veltabex.minshengok.index.bean.IndexButtonResult;

class FunctionBtnCallback extends BaseTask<IndexButtonResult> {
	final IndexFunctionBtnViewHolder holder;

	FunctionBtnCallback(IndexFunctionBtnViewHolder holder, LoadingView loadingView,
			ErrorHandler errorHandler) {
		super(loadingView, errorHandler);
		this.holder = holder;
	}

	@Override
	public void onSuccess(IndexButtonResult result) {
		// Nothing else is done with the result here.
		holder.bindButtons(result);
	}
}
