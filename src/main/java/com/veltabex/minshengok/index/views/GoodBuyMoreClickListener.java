/*
 * Click handler for the good-buy floor's more control. ButterKnife's debouncing base calls
 * doClick, which just forwards to the holder's more method.
 */
package com.veltabex.minshengok.index.views;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GoodBuyMoreClickListener extends DebouncingOnClickListener {
	final IndexGoodBuyViewHolder$$ViewBinder binder;
	final IndexGoodBuyViewHolder holder;

	GoodBuyMoreClickListener(IndexGoodBuyViewHolder$$ViewBinder binder, IndexGoodBuyViewHolder holder) {
		this.binder = binder;
		this.holder = holder;
	}

	@Override
	public void doClick(View p0) {
		holder.more();
	}

}
