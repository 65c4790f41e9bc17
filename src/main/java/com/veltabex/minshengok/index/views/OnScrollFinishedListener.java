/*
 * ScrollHandler calls this once the offset is clamped at -scrollRange.
 */
package com.veltabex.minshengok.index.views;

public interface OnScrollFinishedListener {
	void onScrollFinished();
}
