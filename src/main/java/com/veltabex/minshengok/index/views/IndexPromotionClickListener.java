package com.veltabex.minshengok.index.views;

import android.view.View;

import com.veltabex.minshengok.index.LinkNavigator;
import com.veltabex.minshengok.index.bean.IndexPromotionActivityResult.IndexActicity;

/**
 * Opens an activity promotion's link when clicked; all link handling is left to LinkNavigator.
 */
class IndexPromotionClickListener implements View.OnClickListener {
	final IndexPromotionActivityViewHolder holder;
	final IndexActicity item;

	IndexPromotionClickListener(IndexPromotionActivityViewHolder holder,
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
