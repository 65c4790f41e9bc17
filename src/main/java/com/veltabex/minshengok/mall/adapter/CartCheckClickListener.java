/*
 * Copies a cart row's checkbox state into its product on each tap, then has the adapter's activity
 * refresh either its delete-mode or its buy-mode select-all box, chosen by the flag given at
 * construction.
 */
package com.veltabex.minshengok.mall.adapter;

import android.view.View;

import com.veltabex.minshengok.mall.bean.ShopCartList;

/**
 * 单个商品选择事件的处理
 */
class CartCheckClickListener implements View.OnClickListener {
    final ShopCartSingleListAdapter adapter;
    final ShopCartList.ProductsEntity product;
    final ShopCartSingleListAdapter.ViewHolder holder;
    final boolean checked;

    CartCheckClickListener(ShopCartSingleListAdapter shopCartSingleListAdapter, ShopCartList.ProductsEntity productsEntity, ShopCartSingleListAdapter.ViewHolder viewHolder, boolean flag) {
        adapter = shopCartSingleListAdapter;
        product = productsEntity;
        holder = viewHolder;
        checked = flag;
    }

    @Override
    public void onClick(View v) {
        // Copies the checkbox's current state instead of flipping the product flag, so the two
        // cannot drift apart over repeated taps.
        product.setIsChecked(holder.cartsingle_goods_cb.isChecked());

        if (checked)
            adapter.activity.updateDeleteCheckBox();
        else
            adapter.activity.updateBuyCheckBox();
    }
}
