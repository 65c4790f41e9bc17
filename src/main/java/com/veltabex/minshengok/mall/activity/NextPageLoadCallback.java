/*
 * Handles a follow-up page request: it appends the returned products to the result stored by the
 * first-page load, redraws the whole list and then clears the activity's loading flag.
 */
package com.veltabex.minshengok.mall.activity;

import com.veltabex.framework.network.ui.ErrorHandler;
import com.veltabex.framework.network.ui.LoadingView;
import com.veltabex.framework.network.ui.BaseTask;
import com.veltabex.framework.request.BaseRequest;
import com.veltabex.minshengok.mall.bean.ProductListResult;

class NextPageLoadCallback extends BaseTask <ProductListResult> {
    final ProductListActivtiy activity;

    final int position;

    NextPageLoadCallback(ProductListActivtiy activity,
                         LoadingView loadingView, ErrorHandler errorHandler,
                         int position) {
        super(loadingView, errorHandler);
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onSuccess(ProductListResult data) {
        // With no stored first page there is no list to append to, so the response is dropped.
        if (null == activity.result)
            return;

        if (data.getPageIndex() == data.getTotalPage()) {
            activity.firstLoad = false;
        } else {
            activity.firstLoad = true;
        }

        // position is the page number the caller requested when it built this callback.
        activity.pageIndex = position;
        activity.result.setPageIndex(data.getPageIndex());
        activity.result.getProductList().addAll(data.getProductList());

        activity.showProducts(activity.result.getProductList());
    }

    @Override
    public void onComplete(BaseRequest request) {
        super.onComplete(request);
        // Clearing loading after the base handling lets ProductListScrollListener request another
        // page.
        activity.loading = false;
    }

}
