/*
 * Click handler for the good-life floor's more control. The debouncing base calls doClick, which
 * forwards to the holder's more method.
 */
package com.veltabex.minshengok.index.views;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GoodLifeMoreClickListener extends DebouncingOnClickListener {
	final IndexGoodLifeViewHolder$$ViewBinder binder;
	final IndexGoodLifeViewHolder holder;

	GoodLifeMoreClickListener(IndexGoodLifeViewHolder$$ViewBinder binder,
			IndexGoodLifeViewHolder holder) {
		this.binder = binder;
		this.holder = holder;
	}

	@Override
	public void doClick(View p0) {
		holder.more();
	}

}
