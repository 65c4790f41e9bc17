/*
 * ViewDragHelper callback for SwipeLayout. It lets any child be dragged sideways within the menu
 * width and keeps the menu and content moving together. On release it settles the layout open or
 * closed, using the fling velocity or, with no velocity, how far the menu has moved.
 */
package com.veltabex.minshengok.widget;

import android.support.v4.widget.ViewDragHelper;
import android.view.View;

class SwipeDragCallback extends ViewDragHelper.Callback {
	final SwipeLayout swipeLayout;

	SwipeDragCallback(SwipeLayout swipe) {
		swipeLayout = swipe;

	}

	@Override
	public boolean tryCaptureView(View child, int pointerId) {
		return true;
	}

	@Override
	public int getViewHorizontalDragRange(View child) {
		return swipeLayout.menuWidth;
	}

	@Override
	public int clampViewPositionHorizontal(View child, int left, int dx) {
		if(child == swipeLayout.menuView){
			if(left < -swipeLayout.menuWidth){
				left = -swipeLayout.menuWidth;
			}else if(left > 0){
				left = 0;
			}
		}else if(child == swipeLayout.contentView){
			// Content left stays between width - menuWidth and width; with width 1080 and
			// menuWidth 300 that is 780 to 1080.
			if(left <  swipeLayout.width - swipeLayout.menuWidth){
				left = swipeLayout.width - swipeLayout.menuWidth;
			}else if(left > swipeLayout.width){
				left = swipeLayout.width;
			}
		}
		return left;
	}

	@Override
	public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
		if(changedView == swipeLayout.menuView){
			// Moving the other view by the same dx keeps the two views side by side.
			swipeLayout.contentView.offsetLeftAndRight(dx);
		}else if(changedView == swipeLayout.contentView){
			swipeLayout.menuView.offsetLeftAndRight(dx);
		}
		swipeLayout.dispatchDragEvent();
		swipeLayout.invalidate();
	}
	@Override
	public void onViewReleased(View releasedChild, float xvel, float yvel) {
		// With no velocity the layout opens past halfway: with menuWidth 300, a menu left of -160
		// opens and -140 closes. A leftward fling opens, and any other release closes.
		if(xvel == 0 && swipeLayout.menuView.getLeft() < -swipeLayout.menuWidth * 0.5f){
			swipeLayout.open();
		}else if(xvel < 0){
			swipeLayout.open();
		}else{
			swipeLayout.close();
		}
	}
}
