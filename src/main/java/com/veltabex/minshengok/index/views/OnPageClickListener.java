/*
 * Single-method callback that receives the clicked page's view together with its index.
 */
package com.veltabex.minshengok.index.views;

import android.view.View;

public interface OnPageClickListener {
	/**
	 * @param position
	 *            点击的轮播图的索引位置
	 */
	void onPageClick(View view, int position);
}
