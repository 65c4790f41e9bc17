/*
 * Receives the first page of a product list request and makes it the activity's stored result,
 * then draws its products and updates the filter panel's item count.
 */
package com.veltabex.minshengok.mall.activity;

import android.app.Activity;

import com.veltabex.framework.network.ui.BaseTask;
import com.veltabex.minshengok.mall.bean.ProductListResult;

class FirstPageLoadCallback extends BaseTask <ProductListResult> {

    final ProductListActivtiy activity;

    FirstPageLoadCallback(ProductListActivtiy activity,
                          Activity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(ProductListResult data) {
        // firstLoad is true only while more pages remain: page 1 of 3 sets it true, page 3 of 3
        // sets it false, which stops further paging.
        if (data.getPageIndex() == data.getTotalPage()) {
            activity.firstLoad = false;
        } else {
            activity.firstLoad = true;
        }

        activity.result = data;

        activity.showProducts(activity.result.getProductList());
        activity.filterFragment.updateAmount(data.getToalCount());
    }
}
