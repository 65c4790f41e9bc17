/*
 * Hidden, disabled copy of the keyboard layout that can take up the real keyboard's space, since
 * it inflates the same keyboard views.
 */
package com.welravel.o2o.framework.view.input;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 展示一个占位用的键盘
 */
public class PlaceHoldKeyboardLayout extends SafeInputKeyboardLayout {

	public PlaceHoldKeyboardLayout(Context context) {
		super(context);
		// Keys disabled, and the view starts GONE so it takes no room until shown.
		keyboardView.setEnabled(false);
		setVisibility(View.GONE);
	}

	public PlaceHoldKeyboardLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		keyboardView.setEnabled(false);
		setVisibility(View.GONE);
	}
}
