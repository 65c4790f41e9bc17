/*
 * Draws one dot per adapter page, centred as a row, and fills the dot of the pager's current item.
 * Nothing is drawn until setViewPager supplies a pager with an adapter; that call registers a page
 * change listener and requests a redraw.
 */
package com.veltabex.minshengok.widget.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots under a ViewPager, one per page; the current page's dot is filled.
 */
public class CirclePageIndicator extends View {
	private ViewPager viewPager;
	private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float radius;

	public CirclePageIndicator(Context context) {
		this(context, null);
	}

	public CirclePageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The radius is 4 dp in pixels: 8 at density 2.
		radius = 4 * getResources().getDisplayMetrics().density;
		pagePaint.setColor(0xffcccccc);
		fillPaint.setColor(0xffef544f);
	}

	public void setViewPager(ViewPager view) {
		viewPager = view;
		viewPager.addOnPageChangeListener(new IndicatorPageChangeListener(this));
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The height fits one dot plus padding, with 1 extra pixel: an 8 px radius and no padding
		// give 17.
		int height = (int) (radius * 2 + getPaddingTop() + getPaddingBottom() + 1);
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (viewPager == null || viewPager.getAdapter() == null) {
			return;
		}
		int count = viewPager.getAdapter().getCount();
		if (count == 0) {
			return;
		}
		float spacing = radius * 3;
		// Centres spaced 3 radii apart leave a one-radius gap between dots; width 300, count 5 and
		// radius 8 give centres at 102, 126, 150, 174 and 198.
		float left = (getWidth() - spacing * (count - 1)) / 2f;
		float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
		for (int i = 0; i < count; i++) {
			canvas.drawCircle(left + spacing * i, cy, radius,
					i == viewPager.getCurrentItem() ? fillPaint : pagePaint);
		}
	}
}
