package com.veltabex.minshengok.index.views;

import android.view.View;

import com.veltabex.minshengok.index.LinkNavigator;
import com.veltabex.minshengok.index.bean.IndexPromotionActivityResult.IndexActicity;

/**
 * Opens the promotion list entry's link through LinkNavigator, using the link type and URL.
 */
class PromotionListClickListener implements View.OnClickListener {
	final IndexPromotionActivityViewHolder holder;
	final IndexActicity item;

	PromotionListClickListener(IndexPromotionActivityViewHolder holder,
			IndexActicity item) {
		this.holder = holder;
		this.item = item;
	}

	@Override
	public void onClick(View arg0) {
		LinkNavigator.openLink(holder.fragment.getActivity(), item.getLinkType(),
				item.getLinkUrl());
	}
}
