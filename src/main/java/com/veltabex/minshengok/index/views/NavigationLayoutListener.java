package com.veltabex.minshengok.index.views;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * A ViewPager does not wrap its pages, so once laid out it takes the height of its first page.
 */
class NavigationLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final IndexNavigationViewHolder holder;

	NavigationLayoutListener(IndexNavigationViewHolder holder) {
		this.holder = holder;
	}

	@Override
	public void onGlobalLayout() {
		holder.viewPager.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		View page = holder.itemViews[0];
		if (page == null || holder.viewPager.getWidth() == 0) {
			return;
		}
		page.measure(View.MeasureSpec.makeMeasureSpec(holder.viewPager.getWidth(), View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		holder.viewPager.getLayoutParams().height = page.getMeasuredHeight();
		holder.viewPager.requestLayout();
	}
}
