/*
 * On each page selection, looks up the view ViewFlowPagerAdapter holds for that position and
 * passes both to the ViewFlow's switch listener.
 */
package com.veltabex.minshengok.index.views.rollview;

import android.support.v4.view.ViewPager;

class ViewFlowPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
	final ViewFlow viewFlow;

	ViewFlowPageChangeListener(ViewFlow viewFlow) {
		this.viewFlow = viewFlow;
	}

	@Override
	public void onPageSelected(int position) {
		ViewFlowPagerAdapter adapter = (ViewFlowPagerAdapter) viewFlow.getAdapter();
		viewFlow.switchListener.onSwitched(adapter.views.get(position), position);
	}
}
