/*
 * ListView that, per gesture, locks in either a vertical scroll, which it intercepts from its
 * children, or a horizontal swipe, which it leaves to them.
 */
package com.veltabex.minshengok.personal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class MyListView extends ListView {

	public MyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private float downX;
	private float downY;
	private float currentX;
	private float currentY;
	private boolean horizontalSwipe=false;
	private boolean verticalScroll=false;
	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		switch(event.getAction()){
		// New gesture: record its origin and clear both locks left over from the last one.
		case MotionEvent.ACTION_DOWN:
			downX=event.getX();
			downY=event.getY();
			
			verticalScroll=false;
			horizontalSwipe=false;
			break;
		case MotionEvent.ACTION_MOVE:
			currentX=event.getX();
			currentY=event.getY();
		
			
			// Once locked, later moves reuse the decision without measuring again.
			if(verticalScroll) return true;
			if(horizontalSwipe) return false;
				
			// a mostly horizontal move is left to the default handling
			if(Math.abs(currentY - downY) < 10 && Math.abs(currentX - downX) > 3){
				horizontalSwipe=true;
				break;
			}
			
			// Example: dy=12 locks vertical and intercepts; dy=4 with dx=2 matches neither branch
			// and returns false.
			if(Math.abs(currentY - downY) >= 10){
				verticalScroll=true;
				return true;
			}
			
			return false;
		case MotionEvent.ACTION_UP:
			horizontalSwipe=false;
			break;
			
		}
		return super.onInterceptTouchEvent(event);
	}

}
