/*
 * Clears the view's pattern only while it is still in Wrong mode; every other mode is left
 * untouched.
 */
package com.veltabex.minshengok.personal.gesturelock;

class ClearWrongPatternRunnable implements Runnable {
	final LockPatternView view;

	ClearWrongPatternRunnable(LockPatternView view) {
		this.view = view;
	}

	@Override
	public void run() {
		if (view.getDisplayMode() == DisplayMode.Wrong) {
			view.clearPattern();
		}
	}
}
