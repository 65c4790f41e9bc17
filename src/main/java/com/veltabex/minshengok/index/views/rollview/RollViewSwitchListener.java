package com.veltabex.minshengok.index.views.rollview;

import android.view.View;

/**
 * Told by ViewFlow when another view becomes the current one.
 */
public interface RollViewSwitchListener {
	void onSwitched(View view, int position);
}
