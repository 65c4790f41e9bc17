/*
 * Builds a scrolling row of text tabs from a pager's adapter and keeps the selection matched both
 * ways: a tap sets the pager's page through TabClickListener, and a page change calls back into
 * setCurrentItem through IndicatorPageChangeListener. Tabs are built only in setViewPager, so the
 * pager must already have its adapter.
 */
package com.veltabex.minshengok.widget.viewpagerindicator;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of tabs above a ViewPager, one per page titled by the adapter's getPageTitle; a tap opens
 * its page, and the current page's tab is selected.
 */
public class TabPageIndicator extends HorizontalScrollView {
	private final LinearLayout tabLayout;
	private ViewPager viewPager;

	public TabPageIndicator(Context context) {
		this(context, null);
	}

	public TabPageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		setHorizontalScrollBarEnabled(false);
		tabLayout = new LinearLayout(context);
		// Wrapping the width lets the row grow past the screen and scroll.
		addView(tabLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
	}

	public void setViewPager(ViewPager view) {
		viewPager = view;
		viewPager.addOnPageChangeListener(new IndicatorPageChangeListener(this));
		// Clears earlier tabs so a second call rebuilds the row instead of appending to it.
		tabLayout.removeAllViews();
		PagerAdapter adapter = viewPager.getAdapter();
		// 12 dp in pixels: at density 2.0 this is 24 px of padding on each side.
		int padding = (int) (12 * getResources().getDisplayMetrics().density);
		for (int i = 0; i < adapter.getCount(); i++) {
			TextView tab = new TextView(getContext());
			tab.setText(adapter.getPageTitle(i));
			tab.setGravity(Gravity.CENTER);
			tab.setPadding(padding, 0, padding, 0);
			tab.setOnClickListener(new TabClickListener(viewPager, i));
			tabLayout.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.MATCH_PARENT));
		}
		// Marks the page already showing, for which no selection event fires.
		setCurrentItem(viewPager.getCurrentItem());
	}

	/**
	 * An index outside the tab range leaves every tab unselected with the plain colour.
	 */
	void setCurrentItem(int item) {
		for (int i = 0; i < tabLayout.getChildCount(); i++) {
			TextView tab = (TextView) tabLayout.getChildAt(i);
			tab.setSelected(i == item);
			tab.setTextColor(i == item ? 0xffef544f : 0xff333333);
		}
	}
}
