package com.veltabex.minshengok.index.views;

import android.view.View;

import com.veltabex.minshengok.index.IndexLinkHandler;
import com.veltabex.minshengok.index.bean.IndexPromotionActivityResult.IndexActicity;

/**
 * Opens the promotion banner's link through IndexLinkHandler, using the link type and URL.
 */
class PromotionBannerClickListener implements View.OnClickListener {
	final IndexPromotionActivityViewHolder holder;
	final IndexActicity item;

	PromotionBannerClickListener(IndexPromotionActivityViewHolder holder,
			IndexActicity item) {
		this.holder = holder;
		this.item = item;
	}

	@Override
	public void onClick(View arg0) {
		IndexLinkHandler.handleLink(holder.fragment.getActivity(), item.getLinkType(),
				item.getLinkUrl());
	}
}
