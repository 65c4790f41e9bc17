/*
 * Draws a vertical strip of section labels from a SectionIndexer and reports which label is under
 * the finger. onDraw divides the height evenly among the sections, colours the currentIndex label
 * differently and fills the background while touching. onTouchEvent maps the touch Y to a section
 * index and calls the listener when that index changes, then clears the selection on ACTION_UP.
 * Until a SectionIndexer with sections is set, nothing is drawn and touches are not handled.
 */
package cn.soltafen.community.sale.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SectionIndexer;

import java.util.Arrays;

import cn.soltafen.community.sale.util.Logger;

/**
 * Description:自定义右侧导航栏
 */
public class SideBar extends View {
	

	SectionIndexer sectionIndexer;
	/**
	 * -1 means no label is selected; it is set only while the finger is down.
	 */
	int currentIndex = -1;
	Paint paint = new Paint();
	OnTouchingLetterChangedListener letterChangedListener;
	boolean touching = false;
	private int normalColor = 0xff4a4a4a;
	private int selectedColor = 0xff3399ff;
	private int backgroundColor = 0xffA6A6A6;
	

	public SectionIndexer getSectionIndexer() {
		return sectionIndexer;
	}

	public void setSectionIndexer(SectionIndexer sectionIndexer) {
		// The argument must not be null, because getSections() is called on it for logging before
		// it is stored.
		Logger.log("SectionIndexer = " + Arrays.toString(sectionIndexer.getSections()));
		this.sectionIndexer = sectionIndexer;
		invalidate();
	}

	public SideBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initPaint();
	}

	public SideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaint();
	}

	public SideBar(Context context) {
		super(context);
		initPaint();
	}

	private void initPaint() {
		paint.setTypeface(Typeface.DEFAULT_BOLD);
		paint.setAntiAlias(true);
		paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
				getResources().getDisplayMetrics()));
		paint.setTextAlign(Paint.Align.CENTER);
	}

	/**
	 * 描述：绘制导航字母
	 * 
	 * @param canvas
	 * @return void
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		if (sectionIndexer != null && sectionIndexer.getSections() != null && sectionIndexer.getSections().length != 0) {

			if(touching) {
				canvas.drawColor(backgroundColor);
			}
			int height = getHeight();
			int width = getWidth();
			// Integer division: with a 520 px tall view and 26 sections each slot is 20 px, and
			// label i is centred at 20 * i + 10.
			int singleHeight = height / sectionIndexer.getSections().length;

			for (int i = 0; i < sectionIndexer.getSections().length; i++) {

				if (i == currentIndex) {
					paint.setColor(selectedColor);
				} else {
					paint.setColor(normalColor);
				}
				float xPos = width / 2;
				float yPos = singleHeight * i + singleHeight / 2;

				canvas.drawText(sectionIndexer.getSections()[i].toString(), xPos, yPos, paint);
			}
		}
	}

	/**
	 * 描述：监听触摸事件
	 * 
	 * @param event
	 * @return boolean
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if(sectionIndexer == null || sectionIndexer.getSections() == null) {
			return false;
		}
		final int action = event.getAction();
		final float y = event.getY();
		final int oldIndex = currentIndex;
		final OnTouchingLetterChangedListener listener = letterChangedListener;
		// The fraction of the height is scaled to the section count and truncated: y = 250 in a
		// 500 px view with 26 sections gives (int)(0.5 * 26) = 13. Touches past the bottom give c
		// >= length, which the checks below reject.
		final int c = (int) (y / getHeight() * sectionIndexer.getSections().length);

		switch (action) {
			case MotionEvent.ACTION_DOWN:
				touching = true;
				// The index is updated only when it changes, is in range and a listener is set, so
				// without a listener no label is ever highlighted.
				if (oldIndex != c && listener != null && c >=0 && c< sectionIndexer.getSections().length) {
					listener.onTouchingLetterChanged(sectionIndexer.getSections()[c].toString(), c);
					currentIndex = c;
					invalidate();
				}
				break;
	
			case MotionEvent.ACTION_MOVE:
				if (oldIndex != c && listener != null && c >= 0 && c < sectionIndexer.getSections().length) {
					listener.onTouchingLetterChanged(sectionIndexer.getSections()[c].toString(), c);
					currentIndex = c;
					invalidate();
				}
				break;
			case MotionEvent.ACTION_UP:
				// Release clears both the highlight and the background fill.
				touching = false;
				currentIndex = -1;
				invalidate();
				break;
		}
	
		// Returns true for every action once sections exist, so the view keeps receiving the rest
		// of the gesture.
		return true;
	}

	/**
	 * 
	 * 描述：点击字母的回调函数
	 */
	public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener l) {
		this.letterChangedListener = l;
	}

}
