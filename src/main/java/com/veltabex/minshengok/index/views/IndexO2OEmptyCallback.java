/*
 * Callback for an O2O request whose response body is not used: onSuccess ignores the result, and
 * the loading view and error handler are only passed on to BaseTask.
 */
package com.veltabex.minshengok.index.views;

import com.veltabex.framework.network.ui.BaseTask;
import com.veltabex.framework.network.ui.ErrorHandler;
import com.veltabex.framework.network.ui.LoadingView;

class IndexO2OEmptyCallback extends BaseTask<Object> {
  final IndexO2OBannerViewHolder holder;

  IndexO2OEmptyCallback(IndexO2OBannerViewHolder holder, LoadingView loadingView, ErrorHandler errorHandler) {
    super(loadingView, errorHandler);
    this.holder = holder;
  }

  @Override
  public void onSuccess(Object result) {
  }
}
