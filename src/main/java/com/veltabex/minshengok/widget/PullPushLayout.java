/*
 * ScrollView that stretches a header when the content is pulled down while it is at the top. At
 * scroll position 0 a downward move becomes a negative scroll of one fifth of the drag through
 * setT, and zero or negative offsets are posted to HeaderHandler, which grows the header by that
 * amount; on release an animator runs setT back to 0. It needs a child with id rl_top whose first
 * child is the header.
 */
package com.veltabex.minshengok.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import cn.soltafen.community.sale.R;

import com.nineoldandroids.animation.ObjectAnimator;

public class PullPushLayout extends ScrollView{
	
	private float downY = -1;
	private float dragOffset = -1;
	View headerView;
	ViewGroup topLayout;
	private Handler handler;
	private View contentView;
	private ObjectAnimator animator;
	int headerHeight;
	
	public PullPushLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		handler = new HeaderHandler(this);
	}

	public PullPushLayout(Context context) {
		super(context);
		handler = new HeaderHandler(this);
	}

	public PullPushLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		handler = new HeaderHandler(this);
	}

	/* (non-Javadoc)
	 * @see android.view.ViewGroup#onFinishInflate()
	 */
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		setVerticalScrollBarEnabled(false);
		initViews();
	}

	private void initViews() {
		topLayout = (ViewGroup) findViewById(R.id.rl_top);
		headerView = topLayout.getChildAt(0);
		contentView = findViewById(R.id.rl_content);
		// The height is read after layout, because the header has not been measured yet during
		// inflation.
		topLayout.getViewTreeObserver().addOnGlobalLayoutListener(new HeaderLayoutListener(this));
	}

	/* (non-Javadoc)
	 * @see android.widget.ScrollView#onInterceptTouchEvent(android.view.MotionEvent)
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:{
				// The down is recorded here too, because a child may consume it and then
				// onTouchEvent never sees it.
				downY = ev.getY();
			}
		}
		
		return super.onInterceptTouchEvent(ev);
	}
	
	/* (non-Javadoc)
	 * @see android.view.View#onTouchEvent(android.view.MotionEvent)
	 */
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch(ev.getAction()){
		case MotionEvent.ACTION_UP:
			if (getScrollY() < headerHeight) {
				if (dragOffset != 0) {
					animateBack();
					dragOffset = 0;
				}
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (getScrollY() != 0) {
				dragOffset = 0;
				downY = ev.getY();
			}else{
				// Example: a finger 100 px below downY gives dragOffset 100 and setT(-20), so the
				// header grows by 20 px; returning true keeps ScrollView from also handling the
				// move.
				dragOffset = ev.getY() - downY;
				if (dragOffset > 0) {
					setT((int) -dragOffset/5);
					return true;
				}
			}
		}
		return super.onTouchEvent(ev);
	}
	
	/**
	 * Public and named setT so ObjectAnimator can drive the property "t" by reflection. Positive
	 * lengths only scroll, while zero and negative ones also resize the header.
	 */
	public void setT(int length){
		scrollTo(0, length);
		if (length <= 0) {
			sendOffsetMessage(length);
		}
	}

	private void sendOffsetMessage(int length) {
		Message msg = handler.obtainMessage();
		msg.arg1 = length;
		handler.sendMessage(msg);
	}
	
	private void animateBack() {
		if (animator == null || !animator.isRunning()) {
			// Starts from the offset the last move applied, for example -20 after a 100 px pull,
			// and returns to 0 in 150 ms. A running animation is not restarted.
			animator = ObjectAnimator.ofInt(this,"t", (int)-dragOffset/5, 0);
			animator.setDuration(150L);
			animator.start();
		}
	}
}
