/*
 * Network callback for the O2O subject floor that hands a successful result to
 * IndexO2OSubjectViewHolder.bindResult, with the loading view and error handler passed through to
 * BaseTask.
 */
package com.veltabex.minshengok.index.views;

import com.veltabex.framework.network.ui.BaseTask;
import com.veltabex.framework.network.ui.ErrorHandler;
import com.veltabex.framework.network.ui.LoadingView;
import com.veltabex.minshengok.index.bean.IndexO2OSubjectResult;

class IndexO2OSubjectCallback extends BaseTask<IndexO2OSubjectResult> {
  final IndexO2OSubjectViewHolder holder;

  IndexO2OSubjectCallback(IndexO2OSubjectViewHolder holder, LoadingView loadingView,
      ErrorHandler errorHandler) {
    super(loadingView, errorHandler);
    this.holder = holder;
  }

  @Override public void onSuccess(IndexO2OSubjectResult result) {
    // Only a non-null, non-empty subject list is bound; otherwise the holder keeps its earlier
    // content.
    if(result.getSubjectList() != null && !result.getSubjectList().isEmpty()) {
      holder.bindResult(result);
    }
  }
}
