/*
 * On each tap, opens the adapter's quantity edit dialog with the product's current num, read at
 * click time through Integer.valueOf. It also passes the quantity text, row holder and position
 * captured when the listener was created.
 */
package com.veltabex.minshengok.mall.adapter;

import android.view.View;

import com.veltabex.minshengok.mall.bean.ShopCartList;

/**
 * 购物车中对数量的处理
 */
class QuantityChangeClickListener implements View.OnClickListener {
    final ShopCartSingleListAdapter adapter;
    final ShopCartList.ProductsEntity product;
    final String quantityText;
    final ShopCartSingleListAdapter.ViewHolder holder;
    final int position;

    QuantityChangeClickListener(ShopCartSingleListAdapter shopCartSingleListAdapter, ShopCartList.ProductsEntity productsEntity, String str, ShopCartSingleListAdapter.ViewHolder viewHolder, int i) {
        adapter = shopCartSingleListAdapter;
        product = productsEntity;
        quantityText = str;
        holder = viewHolder;
        position = i;
    }

    @Override
    public void onClick(View v) {
        adapter.showEditNumDialog(adapter.context, Integer.valueOf(product.getNum()), quantityText, holder, position);
    }
}
