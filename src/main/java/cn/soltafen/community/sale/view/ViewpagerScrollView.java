package cn.soltafen.community.sale.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class ViewpagerScrollView extends ScrollView {

	private GestureDetector gestureDetector = new GestureDetector(new GestureListener(this));

	boolean touchEnded = true;

	public ViewpagerScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Intercepts only when the scroll view itself would intercept and the
	 * gesture detector accepts the event.
	 *
	 * @see android.widget.ScrollView#onInterceptTouchEvent(android.view.MotionEvent)
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent e) {

		// touchEnded is set here on ACTION_UP. This class never sets it back to false.
		if (e.getAction() == MotionEvent.ACTION_UP) {
			touchEnded = true;
		}

		if (super.onInterceptTouchEvent(e)) {
			if (!gestureDetector.onTouchEvent(e)) {
				return false;
			}
		} else {
			return false;
		}
		return true;
	}

}
