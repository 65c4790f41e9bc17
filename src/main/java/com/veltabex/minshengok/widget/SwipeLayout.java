/*
 * Frame layout whose first child is contentView and second menuView; a horizontal drag slides both
 * sideways between a closed position, menu left 0, and an open one, menu left -menuWidth, where
 * menuWidth is the first child's measured width. SwipeDragCallback clamps the drag and moves both
 * children, and each position change runs dispatchDragEvent, which derives the status from the
 * menu's left edge and reports changes to the listener. open and close either animate through
 * ViewDragHelper, advanced frame by frame in computeScroll, or lay the children out at once.
 */
package com.veltabex.minshengok.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 支持拖拉,弹开菜单
 */
public class SwipeLayout extends FrameLayout{
	/**
	 * Starts as Close, and onLayout places the children by it.
	 */
	private SwipeStatus status = SwipeStatus.Close;
	private SwipeListener swipeListener;
	View contentView;
	View menuView;
	int width;
	int menuWidth;
	private int height;
	/**
	 * Field initializers run before the constructor body, so the callback exists when the helper
	 * is created below.
	 */
	ViewDragHelper.Callback dragCallback = new SwipeDragCallback(this);
	private ViewDragHelper dragHelper;

	public SwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// Only this constructor creates the helper; the other two chain into it.
		dragHelper = ViewDragHelper.create(this, dragCallback );
	}

	public SwipeStatus getStatus() {
		return status;
	}

	/**
	 * Children do not move until the next layout pass, which places them by this status.
	 */
	public void setStatus(SwipeStatus status) {
		this.status = status;
	}

	public SwipeListener getOnSwipeListener() {
		return swipeListener;
	}

	public void setOnSwipeListener(SwipeListener swipeListener) {
		this.swipeListener = swipeListener;
	}

	public SwipeLayout(Context context) {
		this(context, null);
	}

	public SwipeLayout(Context context, AttributeSet attrs ){
		this(context, attrs, 0);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// ViewDragHelper decides when to take the gesture away from the children.
		return dragHelper.shouldInterceptTouchEvent(ev);
	}

	public void dispatchDragEvent()  {
		// The listener is called only on a change of status; a drag from closed to open fires
		// dragging-from-closed and then opened.
		SwipeStatus lastStatus = status;
		status = computeStatus();
		if(lastStatus != status && swipeListener != null){
			if(status == SwipeStatus.Close){
				swipeListener.onSwipeClosed(this);
			}else if(status == SwipeStatus.Open){
				swipeListener.onSwipeOpened(this);
			}else if(status == SwipeStatus.Draging){
				if(lastStatus == SwipeStatus.Close){
					swipeListener.onSwipeDraggingFromClosed(this);
				}else if(lastStatus == SwipeStatus.Open){
					swipeListener.onSwipeDraggingFromOpened(this);
				}
			}
		}
	}
	private SwipeStatus computeStatus() {
		// Only exact 0 and -menuWidth count as Close and Open; every other position is Draging.
		int contentLeft = menuView.getLeft();
		if(contentLeft == 0){
			return SwipeStatus.Close;
		}else if(contentLeft == -menuWidth){
			return SwipeStatus.Open;
		}else{
			return SwipeStatus.Draging;
		}
	}

	public void close(){
		close(true);
	}
	@Override
	public void computeScroll() {
		super.computeScroll();
		// continueSettling moves the menu one step, and invalidating again keeps computeScroll
		// being called each frame until the slide ends.
		if(dragHelper.continueSettling(true)){
			ViewCompat.postInvalidateOnAnimation(SwipeLayout.this);
		}
	}
	public void close(boolean isSmooth) {
		if(isSmooth) {

			// smoothSlideViewTo returns false when nothing is left to move, so no frame is
			// requested.
			if(dragHelper.smoothSlideViewTo(menuView, 0, 0)){
				ViewCompat.postInvalidateOnAnimation(this);
			}

		} else {
			// Places both children at once, with no animation and no listener call.
			layoutChildren(false);
		}
	}

	public void open(){
		open(true);
	}

	public void open(boolean isSmooth) {
		if(isSmooth) {
			int startLeft = -menuWidth;
			int startTop = 0;

			if(dragHelper.smoothSlideViewTo(menuView, startLeft, startTop)){
				ViewCompat.postInvalidateOnAnimation(this);
			}
		} else {
			layoutChildren(true);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		try {
		// Exceptions from the helper are printed and dropped; returning true keeps the rest of the
		// gesture coming here.
		dragHelper.processTouchEvent(ev);
		} catch (Exception e) {
		e.printStackTrace();
		}
		return true;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		this.height = getMeasuredHeight();
		this.width = getMeasuredWidth();
		// Cached for the drag clamps and the layout rects, so they change only after a new measure
		// pass.
		this.menuWidth = contentView.getMeasuredWidth();
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// Every layout pass puts both children in open position if status is Open, else closed.
		layoutChildren(status == SwipeStatus.Open);
	}
	
	private void layoutChildren(boolean isOpen) {
		// The menu is placed first because the content rect starts at the menu's right edge.
		Rect menuRect = computeMenuRect(isOpen);
		menuView.layout(menuRect.left, menuRect.top, menuRect.right, menuRect.bottom);
		Rect contentRect = computeContentRect(menuRect);
		contentView.layout(contentRect.left, contentRect.top, contentRect.right, contentRect.bottom);
		bringChildToFront(menuView);
	}

	private Rect computeContentRect(Rect menuRect) {
		// Content begins where the menu ends and keeps its own measured width.
		int left = menuRect.right;
		int top = 0;
		int right = left +contentView.getMeasuredWidth();
		int bottom = top + height;
		return new Rect(left, top, right, bottom);
	}

	private Rect computeMenuRect(boolean isOpen) {
		// Example with width 1080 and a 300 px first child: open puts the menu at -300..780 and
		// content at 780..1080; closed puts the menu at 0..1080 and content at 1080..1380.
		int left = isOpen? -contentView.getMeasuredWidth() : 0;
		int top = 0;
		int right = left + width;
		int bottom = top + height;
		return new Rect(left, top, right, bottom);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Child order in XML matters: the first child becomes contentView and the second menuView.
		contentView = getChildAt(0);
		menuView = getChildAt(1);
	}

}
