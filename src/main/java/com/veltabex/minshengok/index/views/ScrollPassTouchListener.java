/*
 * Returns false for each touch, leaving the event unconsumed so the view's own onTouchEvent still
 * receives it.
 */
package com.veltabex.minshengok.index.views;

import android.view.MotionEvent;
import android.view.View;

class ScrollPassTouchListener implements View.OnTouchListener {
	final ScrollViewContainer container;

	ScrollPassTouchListener(ScrollViewContainer container) {
		this.container = container;
	}

	@Override
	public boolean onTouch(View arg0, MotionEvent arg1) {
		return false;
	}
}
