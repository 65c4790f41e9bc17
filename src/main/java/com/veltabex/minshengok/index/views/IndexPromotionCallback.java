/*
 * Network callback for the promotion floor that hands every successful result, with no emptiness
 * check, to IndexPromotionActivityViewHolder.bindPromotions. The loading view and error handler go
 * to BaseTask.
 */
package com.veltabex.minshengok.index.views;

import com.veltabex.framework.network.ui.BaseTask;
import com.veltabex.framework.network.ui.ErrorHandler;
import com.veltabex.framework.network.ui.LoadingView;
import com.veltabex.minshengok.index.bean.IndexPromotionActivityResult;

class IndexPromotionCallback extends BaseTask<IndexPromotionActivityResult> {
  final IndexPromotionActivityViewHolder holder;
  IndexPromotionCallback(IndexPromotionActivityViewHolder holder, LoadingView loadingView, ErrorHandler errorHandler) {
    super(loadingView, errorHandler);
    this.holder = holder;
  }

  @Override
  public void onSuccess(IndexPromotionActivityResult promoResult) {
    holder.bindPromotions(promoResult);
  }
}
