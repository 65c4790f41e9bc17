/*
 * Click listener that keeps the shopping-cart list adapter passed to its constructor in a final
 * field.
 */
package com.veltabex.minshengok.mall.adapter;

import android.view.View;

class AdapterClickListener implements View.OnClickListener {
    final ShopCartSingleListAdapter adapter;

    AdapterClickListener(ShopCartSingleListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {

    }
}
