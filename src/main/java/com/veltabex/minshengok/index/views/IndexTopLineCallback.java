/*
 * Receives the top-line broadcasts and, when there is at least one, stores the result on the
 * holder and starts its flipping.
 */
package com.veltabex.minshengok.index.views;

import com.veltabex.framework.network.ui.BaseTask;
import com.veltabex.framework.network.ui.ErrorHandler;
import com.veltabex.framework.network.ui.LoadingView;
import com.veltabex.minshengok.index.bean.IndexTopLineResult;

class IndexTopLineCallback extends BaseTask<IndexTopLineResult> {
	final IndexTopLineViewHolder holder;

	IndexTopLineCallback(IndexTopLineViewHolder holder, LoadingView loadingView,
			ErrorHandler errorHandler) {
		super(loadingView, errorHandler);
		this.holder = holder;
	}

	@Override
	public void onSuccess(IndexTopLineResult result) {
		// A null or empty list returns early, leaving the holder's previous result and flipping
		// state untouched.
		if (result.getBroadcastList() == null
				|| result.getBroadcastList().isEmpty()) {
			return;
		}
		holder.result = result;
		holder.startFlipping();
	}
}
