/*
 * One-shot hook on the product list's layout pass: it may switch the list footer from its loading
 * view to its no-more text, then unregisters itself so it runs only once per registration.
 */
package com.veltabex.minshengok.mall.activity;

import android.view.View;
import android.view.ViewTreeObserver;

class EmptyStateLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final ProductListActivtiy activity;

	EmptyStateLayoutListener(ProductListActivtiy activity) {
		this.activity = activity;
	}

	@Override
	public void onGlobalLayout() {
		// 更改加载状态
		if (!activity.firstLoad && ProductListActivtiy.hasMoreItems(activity.plListView) ) {
			// This runs only when firstLoad is false, which the page callbacks set once the last
			// page arrives, and hasMoreItems holds for the list.
			activity.listFooter.getLoadingLayout().setVisibility(View.GONE);
			activity.listFooter.getNoMoreTextView().setVisibility(View.VISIBLE);
			activity.listFooter.setVisibility(View.VISIBLE);
		}
		activity.plListView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
	}
}
