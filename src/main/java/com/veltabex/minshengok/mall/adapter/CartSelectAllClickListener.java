/*
 * Copies a group header checkbox state onto the products of a cart group, then has the adapter's
 * activity refresh either its delete-mode or its buy-mode select-all box.
 */
package com.veltabex.minshengok.mall.adapter;

import android.view.View;


class CartSelectAllClickListener implements View.OnClickListener {
    final ShopCartListAdapter adapter;
    final int position;
    final ShopCartListAdapter.ViewHolder holder;
    final int section;

    CartSelectAllClickListener(ShopCartListAdapter shopCartListAdapter, int position, ShopCartListAdapter.ViewHolder viewHolder, int section) {
        adapter = shopCartListAdapter;
        this.position = position;
        holder = viewHolder;
        this.section = section;
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < adapter.getGroup(position).size(); i++) {
            boolean check = holder.cartsingle_market_name_cb.isChecked();
            adapter.getGroup(section).get(i).setIsChecked(check);
        }

        // Assumes the group holds at least one product, because its first product's show-delete
        // flag picks which box to refresh.
        if (adapter.getGroup(position).get(0).getIsShowDelete()) {
            adapter.activity.updateDeleteCheckBox();
        } else {
            adapter.activity.updateBuyCheckBox();
        }
    }
}
