/*
 * Callbacks for a swipe layout becoming closed or open, or starting a drag from either state.
 */
package com.veltabex.minshengok.widget;

public interface SwipeListener {
	public void onSwipeClosed(SwipeLayout swipeLayout);
	public void onSwipeOpened(SwipeLayout swipeLayout);
	public void onSwipeDraggingFromClosed(SwipeLayout swipeLayout);
	public void onSwipeDraggingFromOpened(SwipeLayout swipeLayout);
}
