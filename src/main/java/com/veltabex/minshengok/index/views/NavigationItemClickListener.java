/*
 * Each navigation cell gets its own instance holding its module. A click passes that module's link
 * url, with the fragment's activity as context, to the holder's openNavigationLink.
 */
package com.veltabex.minshengok.index.views;

import android.view.View;

import com.veltabex.minshengok.index.bean.IndexGrouponResult;

class NavigationItemClickListener implements View.OnClickListener {
	final IndexNavigationViewHolder holder;
	final IndexGrouponResult.Module module;

	NavigationItemClickListener(IndexNavigationViewHolder holder, IndexGrouponResult.Module module) {
		this.holder = holder;
		this.module = module;
	}

	@Override
	public void onClick(View v) {
		holder.openNavigationLink(holder.fragment.getActivity(), module.getLinkUrl());
	}
}
