package com.veltabex.minshengok.mall.adapter;

import android.view.View;

/**
 * 购物车中加一事件的处理
 */
class QuantityPlusClickListener implements View.OnClickListener {
    final ShopCartSingleListAdapter adapter;
    final ShopCartSingleListAdapter.ViewHolder holder;
    final int position;

    QuantityPlusClickListener(ShopCartSingleListAdapter shopCartSingleListAdapter, ShopCartSingleListAdapter.ViewHolder viewHolder, int i) {
        adapter = shopCartSingleListAdapter;
        holder = viewHolder;
        position = i;
    }

    @Override
    public void onClick(View v) {
        // Adds 1. The false flag matches the minus button, unlike the dialog's absolute update.
        adapter.updateNum(holder, position, 1, false);
    }
}
