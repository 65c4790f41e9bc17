/*
 * Click handler for the guess-you-like more control. The debouncing base calls doClick, which
 * simply forwards to the holder's more method.
 */
package com.veltabex.minshengok.index.views;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GuessYouLikeMoreClickListener extends DebouncingOnClickListener {
	final IndexGuessYouLikeViewHolder$$ViewBinder binder;
	final IndexGuessYouLikeViewHolder holder;

	GuessYouLikeMoreClickListener(IndexGuessYouLikeViewHolder$$ViewBinder binder,
			IndexGuessYouLikeViewHolder holder) {
		this.binder = binder;
		this.holder = holder;
	}

	@Override
	public void doClick(View p0) {
		holder.more();
	}

}
