/*
 * Posted 3500 ms after a first back press; clearing exitPending makes the next press warn again.
 */
package com.veltabex.minshengok.personal.gesturelock;

class ResetBackPressRunnable implements Runnable {
	final LockActivity activity;

	ResetBackPressRunnable(LockActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.exitPending = false;
	}
}
