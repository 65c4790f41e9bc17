/*
 * Stores the server's product description on the single-product screen and loads the fixed detail
 * page into its web view; the page later asks for that description through ProductWebViewClient.
 */
package com.veltabex.minshengok.mall.activity;

import android.app.Activity;

import com.veltabex.framework.network.ui.BaseTask;
import com.veltabex.minshengok.mall.bean.ProductInformationUrl;

class ProductInformationUrlCallback extends BaseTask<ProductInformationUrl> {
    final SingleProductActivity activity;

    ProductInformationUrlCallback(SingleProductActivity activity, Activity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(ProductInformationUrl productInformationUrl) {
        activity.productDetailContent = productInformationUrl.getProductInformationUrl();
        // The Java literals are escaped, so this removes the two-character texts backslash-n,
        // backslash-t and backslash-r, not real line breaks or tabs.
        activity.productDetailContent = activity.productDetailContent.replace("\\n", "").replace("\\t", "").replace("\\r", "");
        activity.lastText = "http://shop.example/page/o2o/productDetail.html";
        activity.productWV.loadUrl(activity.lastText);
    }
}
