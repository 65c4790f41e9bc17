/*
 * Passes the promotion before and after prices for one cart row, identified by the position the
 * callback was created with, to the cart screen's total refresh.
 */
package com.veltabex.minshengok.mall.activity;

import android.app.Activity;

import com.veltabex.framework.network.ui.BaseTask;
import com.veltabex.minshengok.mall.bean.ProductPrice;

class ProductPriceCallback extends BaseTask<ProductPrice> {
    final ShopCartActivity activity;
    final int position;

    /**
     * position must be the row whose price was requested, or the wrong row's total changes.
     */
    ProductPriceCallback(ShopCartActivity activity, Activity context, int position) {
        super(context);
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onSuccess(ProductPrice productPrice) {
        ShopCartActivity.accessRefreshTotal(activity, productPrice.getPromotionBeforePrice(), productPrice.getPromotionAfterPrice(), position);
    }
}
