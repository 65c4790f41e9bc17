/*
 * Opens the single-product page for the item at a fixed adapter position, passing that item's
 * product number, activity number, community shop id and community sale id to MallNavigator.
 */
package com.veltabex.minshengok.accounts;

import android.view.View;

import com.veltabex.minshengok.mall.MallNavigator;

class ProductClickListener implements View.OnClickListener {
    final ProductImageAdapter adapter;
    final int position;

    ProductClickListener(ProductImageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Concatenating with "" turns the product number into a String whatever its declared type.
        MallNavigator.startSingleProduct(adapter.context,
                "" + adapter.items.get(position).getProductVo().getProductNo(),
                adapter.items.get(position).getProductVo().getActivityNo(),
                adapter.items.get(position).getProductVo().getCommunityShopId(),
                adapter.items.get(position).getProductVo().getCommunitySaleId());
    }
}
