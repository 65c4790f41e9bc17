/*
 * Handles the loaded product for the single-product screen: it stores the product on the activity
 * first, then fills the detail, service dialog, dimension list and detail views, and last asks for
 * stock.
 */
package com.veltabex.minshengok.mall.activity;

import android.app.Activity;

import com.veltabex.framework.network.ui.BaseTask;
import com.veltabex.minshengok.mall.bean.ProductVo;

class ProductLoadCallback extends BaseTask<ProductVo> {
    final SingleProductActivity activity;

    ProductLoadCallback(SingleProductActivity activity, Activity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(ProductVo productVo) {
        // Set before the view steps, so any of them that reads activity.product sees this reply.
        activity.product = productVo;
        activity.showProductDetail(productVo);
        activity.initServiceDialog(productVo);
        activity.showdimentionRecyclerViewItem(productVo);
        activity.productDetailView(productVo);
        activity.loadRepertoryNum(productVo);
    }
}
