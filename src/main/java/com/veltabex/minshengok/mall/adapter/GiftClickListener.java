/*
 * Reports a tapped gift card to the adapter's page-click listener with the card's root view and
 * the position captured at bind time.
 */
package com.veltabex.minshengok.mall.adapter;

import android.view.View;

class GiftClickListener implements View.OnClickListener {
	final GiftAdapter adapter;
	final GiftViewHolder holder;
	final int position;

	GiftClickListener(GiftAdapter giftAdapter, GiftViewHolder giftViewHolder, int i) {
		adapter = giftAdapter;
		holder = giftViewHolder;
		position = i;
	}

	@Override
	public void onClick(View v) {
		adapter.listener.onPageClick(holder.itemView, position);
	}
}
