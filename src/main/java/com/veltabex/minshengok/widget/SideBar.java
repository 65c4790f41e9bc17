/*
 * Vertical index bar that draws each section of a SectionIndexer as centered text in equal rows
 * and reports the touched row to a listener. Drawing and touch use the same row height, the view
 * height divided by the section count, so the row under the finger matches the text drawn there.
 * While a touch is down, the bar paints a background and highlights the selected row; up or cancel
 * clears both. With no indexer or no sections it draws nothing and ignores touches.
 */
package com.veltabex.minshengok.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SectionIndexer;

import com.veltabex.framework.util.Logger;

import java.util.Arrays;

public class SideBar extends View{
	OnTouchingLetterChangedListener listener;
	SectionIndexer indexer;
	/**
	 * -1 means no row is selected.
	 */
	int selectedIndex = -1;
	Paint paint = new Paint();
	
	/**
	 * True from down until up or cancel; onDraw paints the background only while it is set.
	 */
	boolean touching = false;

	private int normalColor = 0xfff38989;
	private int selectedColor = 0xff3399ff;
	private int backgroundColor = 0xffa6a6a6;

	public SideBar(Context context) {
		super(context);
		initPaint();
	}

	public SideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaint();
	}

	public SideBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initPaint();
	}

	private void initPaint() {
		paint.setTypeface(Typeface.DEFAULT_BOLD);
		paint.setAntiAlias(true);
		// 16 sp is converted to pixels for the current display density.
		float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
				getResources().getDisplayMetrics());
		paint.setTextSize(textSize);
		paint.setTextAlign(Paint.Align.CENTER);
	}

	/**
	 * @return the indexer
	 */
	public SectionIndexer getSectionIndexer() {
		return indexer;
	}

	/**
	 * @param indexer the indexer to set
	 */
	public void setSectionIndexer(SectionIndexer indexer) {
		// The indexer must be non-null, since getSections is called on it for the log message
		// before the field is set.
		Logger.logInfo("SectionIndexer = " + Arrays.toString(indexer.getSections()));
		this.indexer = indexer;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if(indexer == null || indexer.getSections() == null || indexer.getSections().length == 0){
			return ;
		}
		if(touching){
			canvas.drawColor(this.backgroundColor);
		}
		int height = getHeight();
		int width = getWidth();
		// Integer division: a 500 px bar with 26 sections gets 19 px rows, leaving 6 px unused at
		// the bottom.
		int itemHeight = height / indexer.getSections().length;

		for (int i = 0; i < indexer.getSections().length; i++) {
			if (i == selectedIndex) {
				paint.setColor(selectedColor);
			} else {
				paint.setColor(normalColor);
			}
			float xPos = width / 2;
			// yPos is the text baseline, placed at the row middle: with 19 px rows, row 2 is drawn
			// at 38 + 9 = 47.
			float yPos = itemHeight * i + itemHeight / 2;
			canvas.drawText(indexer.getSections()[i].toString(), xPos, yPos, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if(indexer == null || indexer.getSections() == null || indexer.getSections().length == 0){
			return false;
		}
		final int action = event.getAction();
		final float y = event.getY();
		// Read before the local selectedIndex below shadows the field.
		final int oldSelectedIndex = selectedIndex;
		final OnTouchingLetterChangedListener l = listener;
		// Row mapping with the same truncated row height as onDraw: on a 520 px bar with 26
		// sections, y = 100 gives index 5.
		// Out-of-range indexes are ignored below.
		int selectedIndex = (int)(y / (getHeight() / indexer.getSections().length));

		switch (action) {
		case MotionEvent.ACTION_DOWN:
			touching = true;
			// The listener fires only when the row changes, and the selection is stored only when
			// a listener is set, so with no listener no row is highlighted.
			if (oldSelectedIndex != selectedIndex && l != null) {
				if(selectedIndex >= 0 && selectedIndex < indexer.getSections().length){
					l.onTouchingLetterChanged(indexer.getSections()[selectedIndex].toString(), selectedIndex);
					this.selectedIndex = selectedIndex;
					invalidate();
				}
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (oldSelectedIndex != selectedIndex && l != null) {
				if(selectedIndex >= 0 && selectedIndex < indexer.getSections().length){
					l.onTouchingLetterChanged(indexer.getSections()[selectedIndex].toString(), selectedIndex);
					this.selectedIndex = selectedIndex;
					invalidate();
				}
			}
			break;

		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Clearing the selection lets the next down on the same row fire the listener again.
			touching = false;
			this.selectedIndex = -1;
			invalidate();
			break;
		}

		// Returning true for every event, including rows out of range, keeps the rest of the
		// gesture coming to this view.
		return true;
	}

	public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
		this.listener = listener;
	}
}
