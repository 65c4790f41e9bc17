/*
 * Receives the reply for the new-user and seckill floor; the loading view and error handler are
 * handed to BaseTask. On success it binds the floor only when the reply has a floor list, so a
 * reply without one leaves the floor as it was.
 */
package com.veltabex.minshengok.index.views;

import com.veltabex.framework.network.ui.BaseTask;
import com.veltabex.framework.network.ui.ErrorHandler;
import com.veltabex.framework.network.ui.LoadingView;
import com.veltabex.minshengok.index.bean.IndexSpecialSaleNewAndSkillResult;

class NewAndSkillRequestCallback extends BaseTask<IndexSpecialSaleNewAndSkillResult> {
	final IndexNewAndSkillViewHolder holder;

	NewAndSkillRequestCallback(IndexNewAndSkillViewHolder holder, LoadingView loadingView,
			ErrorHandler errorHandler) {
		super(loadingView, errorHandler);
		this.holder = holder;
	}

	@Override
	public void onSuccess(IndexSpecialSaleNewAndSkillResult result) {
		if (result.getFloorInfoList() != null) {
			holder.bindFloorInfo(result);
		}
	}
}
