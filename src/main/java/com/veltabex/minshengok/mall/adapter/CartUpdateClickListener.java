package com.veltabex.minshengok.mall.adapter;

import android.view.View;

class CartUpdateClickListener implements View.OnClickListener {
    final ShopCartSingleListAdapter adapter;
    final String value;
    final int position;
    final int count;

    CartUpdateClickListener(ShopCartSingleListAdapter shopCartSingleListAdapter, String str, int i, int i2) {
        adapter = shopCartSingleListAdapter;
        value = str;
        position = i;
        count = i2;
    }

    @Override
    public void onClick(View v) {
        // Forwards the stored value, position and count unchanged to the activity.
        adapter.activity.addToCart(value, position, count);
    }
}
