/*
 * Network callback for the O2O banner floor. A successful result goes to the banner holder for
 * drawing, and the loading view and error handler are passed on to BaseTask.
 */
package com.veltabex.minshengok.index.views;

import com.veltabex.framework.network.ui.BaseTask;
import com.veltabex.framework.network.ui.ErrorHandler;
import com.veltabex.framework.network.ui.LoadingView;
import com.veltabex.minshengok.index.bean.IndexO2OBannerResult;

class IndexO2OBannerCallback extends BaseTask<IndexO2OBannerResult> {
  final IndexO2OBannerViewHolder holder;

  IndexO2OBannerCallback(IndexO2OBannerViewHolder holder, LoadingView loadingView,
      ErrorHandler errorHandler) {
    super(loadingView, errorHandler);
    this.holder = holder;
  }

  @Override
  public void onSuccess(IndexO2OBannerResult result) {
    // A null or empty carousel list leaves the holder untouched, so what it showed before stays on
    // screen.
    if(result.getCarouseList() != null && !result.getCarouseList().isEmpty()) {
      holder.bind(result);
    }
  }
}
