/*
 * Takes the filter options loaded for the product list screen and hands them to that screen's
 * filter fragment for binding; the base task receives the loading view and error handler given to
 * the constructor.
 */
package com.veltabex.minshengok.mall.activity;

import com.veltabex.framework.network.ui.BaseTask;
import com.veltabex.framework.network.ui.ErrorHandler;
import com.veltabex.framework.network.ui.LoadingView;
import com.veltabex.minshengok.mall.bean.FilterContent;

class FilterContentCallback extends BaseTask<FilterContent> {
    final ProductListActivtiy activity;

    FilterContentCallback(ProductListActivtiy activity, LoadingView loadingView, ErrorHandler errorHandler) {
        super(loadingView, errorHandler);
        this.activity = activity;
    }

    @Override
    public void onSuccess(FilterContent filterContent) {
        activity.filterFragment.bindFilterContent(filterContent);
    }
}
