/*
 * instantiateItem asks the Adapter for a fresh view every time, passing no view to reuse, then
 * adds it to the container and records it by position. destroyItem removes the view from both.
 * views therefore holds only the pages currently built, which ViewFlowPageChangeListener reads on
 * each selection.
 */
package com.veltabex.minshengok.index.views.rollview;

import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;

/**
 * Pages of a ViewFlow: the views its Adapter builds for each position, kept while they are built.
 */
class ViewFlowPagerAdapter extends PagerAdapter {
	final Adapter adapter;
	final SparseArray<View> views = new SparseArray<View>();

	ViewFlowPagerAdapter(Adapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public int getCount() {
		return adapter.getCount();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = adapter.getView(position, null, container);
		container.addView(view);
		views.put(position, view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
		views.remove(position);
	}
}
