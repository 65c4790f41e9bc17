/*
 * Keeps an indicator in step with its pager: each page selection moves a TabPageIndicator's tab
 * selection to that page, then redraws the indicator.
 */
package com.veltabex.minshengok.widget.viewpagerindicator;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Redraws an indicator whenever its pager settles on another page.
 */
class IndicatorPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
	final View indicator;

	IndicatorPageChangeListener(View indicator) {
		this.indicator = indicator;
	}

	@Override
	public void onPageSelected(int position) {
		if (indicator instanceof TabPageIndicator) {
			((TabPageIndicator) indicator).setCurrentItem(position);
		}
		// Runs for any indicator view, not only tabs, so other indicator types are still redrawn.
		indicator.invalidate();
	}
}
