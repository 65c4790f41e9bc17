/*
 * Measures the top layout after its first layout pass, stores that height as the pull layout's
 * header height, and fixes the layout's height to it.
 */
package com.veltabex.minshengok.widget;

import android.view.ViewTreeObserver;

class HeaderLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener{
	final PullPushLayout pullLayout;
    HeaderLayoutListener(PullPushLayout pull) {
		pullLayout = pull;
	}
	@Override
	public void onGlobalLayout() {
		// The listener is removed first, so later layouts of the resized header cannot overwrite
		// headerHeight.
		pullLayout.topLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		pullLayout.headerHeight = pullLayout.topLayout.getHeight();
		pullLayout.topLayout.getLayoutParams().height = pullLayout.headerHeight;
	}
}
