/*
 * Starts loading the next product page when the user stops scrolling at the bottom of the list.
 */
package com.veltabex.minshengok.mall.activity;

import android.widget.AbsListView;

class ProductListScrollListener implements AbsListView.OnScrollListener {
	final ProductListActivtiy activity;

	ProductListScrollListener(ProductListActivtiy activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// All must hold: list idle, last row visible, more rows than one page, more pages left and
		// no load running; e.g. pageSize 10, 11 rows, last visible position 10 loads.
		if (AbsListView.OnScrollListener.SCROLL_STATE_IDLE == scrollState
				&& view.getLastVisiblePosition() == view.getCount() - 1
				&& view.getCount() > activity.pageSize && activity.firstLoad
				&& !activity.loading) {
			activity.loadMore();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

	}

}
