/*
 * Opens the single-product screen through MallNavigator when tapped, passing the adapter's context
 * and the product, activity, community shop and community sale identifiers, read from the product
 * entry at click time.
 */
package com.veltabex.minshengok.mall.adapter;

import android.view.View;

import com.veltabex.minshengok.mall.MallNavigator;
import com.veltabex.minshengok.mall.bean.ShopCartList;

class ProductDetailClickListener implements View.OnClickListener {
    final ShopCartSingleListAdapter adapter;
    final ShopCartList.ProductsEntity product;

    ProductDetailClickListener(ShopCartSingleListAdapter shopCartSingleListAdapter, ShopCartList.ProductsEntity productsEntity) {
        adapter = shopCartSingleListAdapter;
        product = productsEntity;
    }

    @Override
    public void onClick(View v) {
        MallNavigator.startSingleProduct(adapter.context, product.getProductNo(), product.getActivityNo(), product.getCommunityShopId(), product.getCommunitySaleId());
    }
}
