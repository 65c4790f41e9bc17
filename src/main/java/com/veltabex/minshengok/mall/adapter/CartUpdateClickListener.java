/*
 * Turns a tap into a removeFromCart request on the adapter's activity, naming the product by its
 * number and by the group and child positions, all fixed when the listener is created.
 */
package com.veltabex.minshengok.mall.adapter;

import android.view.View;

class CartUpdateClickListener implements View.OnClickListener {
    final ShopCartSingleListAdapter adapter;
    final String productNo;
    final int groupPosition;
    final int childPosition;

    CartUpdateClickListener(ShopCartSingleListAdapter shopCartSingleListAdapter, String productNo, int groupPosition, int childPosition) {
        adapter = shopCartSingleListAdapter;
        this.productNo = productNo;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }

    @Override
    public void onClick(View v) {
        // Forwards the stored product number and row positions unchanged to the activity.
        adapter.activity.removeFromCart(productNo, groupPosition, childPosition);
    }
}
