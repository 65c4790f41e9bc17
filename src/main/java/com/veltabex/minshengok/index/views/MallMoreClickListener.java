/*
 * Click handler for the mall floor's more control. The debouncing base calls doClick, which
 * forwards to the holder's more method.
 */
package com.veltabex.minshengok.index.views;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MallMoreClickListener extends DebouncingOnClickListener {
	final IndexMallViewHolder$$ViewBinder binder;
	final IndexMallViewHolder holder;

	MallMoreClickListener(IndexMallViewHolder$$ViewBinder binder, IndexMallViewHolder holder) {
		this.binder = binder;
		this.holder = holder;
	}

	@Override
	public void doClick(View p0) {
		holder.more();
	}

}
