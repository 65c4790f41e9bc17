/*
 * Base for a home-page floor that owns one view and places it into a container. Subclasses
 * implement refresh, and setView must supply the view before attachView runs.
 */
package com.veltabex.minshengok.index.views;

import android.view.View;
import android.view.ViewGroup;

import com.veltabex.minshengok.index.bean.IndexFloorListResult;
import com.veltabex.minshengok.index.fragments.MainTabFragment;

public abstract class BaseFloorView {

	protected MainTabFragment fragment;
	protected IndexFloorListResult.IndexFloor floor;
	protected ViewGroup container;
	protected View view;

	public BaseFloorView(MainTabFragment fragment, ViewGroup container, IndexFloorListResult.IndexFloor floor) {
		this.fragment = fragment;
		this.container = container;
		this.floor = floor;
	}

	public void setView(View view) {
		this.view = view;
	}

	public abstract void refresh();

	public void attachView() {
		// Adds only while the container has no child, so repeated calls don't stack copies.
		if (container.getChildAt(0) == null) {
			container.addView(view);
			container.setVisibility(View.VISIBLE);
		}
	}

	public View getView() {
		return view;
	}

}
