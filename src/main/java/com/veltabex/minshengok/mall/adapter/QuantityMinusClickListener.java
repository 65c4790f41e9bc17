package com.veltabex.minshengok.mall.adapter;

import android.view.View;

/**
 * 购物车中减一事件的处理
 */
class QuantityMinusClickListener implements View.OnClickListener {
    final ShopCartSingleListAdapter adapter;
    final ShopCartSingleListAdapter.ViewHolder holder;
    final int position;

    QuantityMinusClickListener(ShopCartSingleListAdapter shopCartSingleListAdapter, ShopCartSingleListAdapter.ViewHolder viewHolder, int i) {
        adapter = shopCartSingleListAdapter;
        holder = viewHolder;
        position = i;
    }

    @Override
    public void onClick(View v) {
        // Same call as the plus button, but with -1 and false. The dialog passes a typed number
        // with true.
        adapter.updateNum(holder, position, -1, false);
    }
}
