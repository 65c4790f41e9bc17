/*
 * Callback that receives a section's text and index when a touch selects it.
 */
package com.veltabex.minshengok.widget;

/**
 * SideBar listener.
 */
public interface OnTouchingLetterChangedListener {
	public void onTouchingLetterChanged(String letter, int position);
}
