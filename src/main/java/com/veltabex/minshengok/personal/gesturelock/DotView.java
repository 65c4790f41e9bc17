/*
 * Draws a small 3 by 3 grid of dots for previewing a pattern. Cells in the pattern are filled with
 * the highlight color and the rest with the normal color. setPattern and clearPattern update the
 * selected-cell grid and request a redraw. onMeasure and onDraw use the same radius and spacing,
 * so the drawn dots fit the measured size exactly.
 */
package com.veltabex.minshengok.personal.gesturelock;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class DotView extends View {
	private int normalColor = 0xffd6d6d6, highlightColor = 0xffff6e4c;
	private List<Cell> pattern = new ArrayList<Cell>(9);
	private boolean[][] cells = new boolean[3][3];// 储存哪几个点被选中
	private int dotRadius = 10,// 点半径
			verticalSpacing = 15,// 竖直方向间距
			horizontalSpacing = 15,// 水平方向间距
			rows = 3,// 行
			columns = 3;// 列
	private Paint paint;

	public DotView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		final Resources resources = getResources();
		DisplayMetrics displayMetrics = resources.getDisplayMetrics();
		// These density-scaled sizes replace the field defaults. The int cast truncates, so at
		// density 1.5 the 7dp radius becomes 10 pixels and the 9.5dp spacing becomes 14.
		dotRadius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7, displayMetrics);
		verticalSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 9.5f, displayMetrics);
		horizontalSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 9.5f, displayMetrics);
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setStyle(Style.FILL);
	}

	public DotView(Context context) {
		this(context, null);
	}

	public DotView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The size comes from the content alone and the measure specs are ignored. At density 2,
		// radius 14 and spacing 19 give a width of 2*3*14 + 4*19 = 160, plus padding.
		int contentHeight = 2 * rows * dotRadius + (rows + 1) * verticalSpacing + getPaddingTop() + getPaddingBottom(),
				contentWidth = 2 * columns * dotRadius + (columns + 1) * horizontalSpacing + getPaddingLeft() + getPaddingRight();
		setMeasuredDimension(contentWidth, contentHeight);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int topY = getPaddingTop(), leftX = getPaddingLeft();
		// The first center sits one spacing plus one radius inside the padding. Each later one
		// steps by a diameter plus a spacing per column and per row.
		int offsetX = leftX + horizontalSpacing + dotRadius, offsetY = topY + verticalSpacing + dotRadius;
		for (boolean[] row : cells) {
			for (boolean selected : row) {
				if (selected) {
					paint.setColor(highlightColor);
				} else {
					paint.setColor(normalColor);
				}
				canvas.drawCircle(offsetX, offsetY, dotRadius, paint);
				offsetX += 2 * dotRadius + horizontalSpacing;
			}
			offsetX = leftX + horizontalSpacing + dotRadius;
			offsetY += 2 * dotRadius + verticalSpacing;
		}
	}

	public void setPattern(List<Cell> pattern2) {
		pattern.clear();
		// A fresh grid is built, so every cell's row and column must lie in 0..2.
		cells = new boolean[3][3];
		pattern.addAll(pattern2);
		for(Cell c: pattern2){
			cells[c.getRow()][c.getColumn()] = true;
		}
		invalidate();
	}
	public void clearPattern() {
		pattern.clear();
		for (int i = 0; i < cells.length; i++) {
			for (int j = 0; j < cells[i].length; j++) {
				cells[i][j] = false;
			}
		}
		invalidate();
	}
}
