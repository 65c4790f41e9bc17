/*
 * Drives periodic scroll ticks. start(delay) schedules a ScrollTimerTask that posts to the given
 * handler at once and then every delay milliseconds, and stop cancels it.
 */
package com.veltabex.minshengok.index.views;

import android.os.Handler;

import java.util.Timer;

class ScrollTimer {
	final ScrollViewContainer container;
	private ScrollTimerTask task;
	private Timer timer;
	private Handler handler;

	public ScrollTimer(ScrollViewContainer container, Handler handler) {
		this.container = container;
		this.handler = handler;
	}

	public void start(long delay) {
		// Cancelling the old task first keeps one task ticking, so repeated starts don't multiply
		// the rate.
		if (task != null) {
			task.cancel();
			task = null;
		}
		task = new ScrollTimerTask(this, this.handler);
		if (timer == null) {
			timer = new Timer();
		}
		timer.schedule(task, 0, delay);
	}

	/**
	 * The task and the Timer are cancelled. start creates a new Timer when called again.
	 */
	public void stop() {
		if (task != null) {
			task.cancel();
			task = null;
		}
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}
}
