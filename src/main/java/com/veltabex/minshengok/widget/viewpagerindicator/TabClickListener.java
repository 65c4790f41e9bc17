/*
 * Turns a tap on a tab into a page change: each listener holds one pager and the fixed index it
 * was built with, which TabPageIndicator.setViewPager sets per tab.
 */
package com.veltabex.minshengok.widget.viewpagerindicator;

import android.support.v4.view.ViewPager;
import android.view.View;

class TabClickListener implements View.OnClickListener {
	final ViewPager viewPager;
	final int position;

	TabClickListener(ViewPager viewPager, int position) {
		this.viewPager = viewPager;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		viewPager.setCurrentItem(position);
	}
}
