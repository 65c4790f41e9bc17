/*
 * Forwards a click on an image item to the adapter's OnPageClickListener, passing the item view
 * and the position captured at bind time.
 */
package com.veltabex.minshengok.order.adapter;

import android.view.View;

class ShopItemClickListener implements View.OnClickListener {
	final ShopImageAdapter adapter;
	final ShopItemViewHolder holder;
	final int position;

	ShopItemClickListener(ShopImageAdapter adapter, ShopItemViewHolder holder, int position) {
		this.adapter = adapter;
		this.holder = holder;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.itemClickListener.onPageClick(holder.itemView, position);
	}
}
