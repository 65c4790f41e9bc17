/*
 * Runs on the Timer's background thread and only posts an empty message, so the scroll work runs
 * on the handler's thread.
 */
package com.veltabex.minshengok.index.views;

import android.os.Handler;

import java.util.TimerTask;

class ScrollTimerTask extends TimerTask {
	final ScrollTimer scroller;
	private Handler handler;

	public ScrollTimerTask(ScrollTimer scroller, Handler handler) {
		this.scroller = scroller;
		this.handler = handler;
	}

	@Override
	public void run() {
		handler.obtainMessage().sendToTarget();
	}

}
