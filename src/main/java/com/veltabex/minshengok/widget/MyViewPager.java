/*
 * ViewPager that catches any exception thrown by the superclass touch handling, prints its stack
 * trace, and reports the event as not handled or not intercepted.
 */
package com.veltabex.minshengok.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MyViewPager extends ViewPager {
	
	public MyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyViewPager(Context context) {
		super(context);
	}

	/**
	 * @Description :捕获 ViewPager 触摸处理中的异常
	 * @return :boolean
	 */
	  @Override
	  public boolean onTouchEvent(MotionEvent ev) {
		  // Stays false when the superclass throws.
		  boolean val = false;
		  try {
			 val = super.onTouchEvent(ev);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return val; 
	}
	  
	  /* (non-Javadoc)
	   * @see android.support.v4.view.ViewPager#onInterceptTouchEvent(android.view.MotionEvent)
	   */
	  @Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
	  		// Not intercepting on failure leaves the event to the pager's children.
	  		boolean val = false;
	  		try {
			 val = super.onInterceptTouchEvent(event);
	  		} catch (Exception e) {
			e.printStackTrace();
	  		}
		return val;
	 }
}
