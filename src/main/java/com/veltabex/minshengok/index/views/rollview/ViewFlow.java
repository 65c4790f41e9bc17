package com.veltabex.minshengok.index.views.rollview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.Adapter;

/**
 * A horizontal strip of the views of an Adapter, one screen at a time; it pages like a ViewPager.
 */
public class ViewFlow extends ViewPager {
	RollViewSwitchListener switchListener;
	private long timeSpan;

	public ViewFlow(Context context) {
		super(context);
	}

	public ViewFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdapter(Adapter adapter) {
		setAdapter(new ViewFlowPagerAdapter(adapter));
	}

	/**
	 * How many views are kept built on each side of the current one.
	 */
	public void setmSideBuffer(int sideBuffer) {
		setOffscreenPageLimit(sideBuffer);
	}

	/**
	 * The interval between pages when the strip pages on by itself.
	 */
	public void setTimeSpan(long timeSpan) {
		this.timeSpan = timeSpan;
	}

	public void setSelection(int position) {
		setCurrentItem(position, false);
	}

	public void setOnViewSwitchListener(RollViewSwitchListener listener) {
		switchListener = listener;
		addOnPageChangeListener(new ViewFlowPageChangeListener(this));
	}
}
