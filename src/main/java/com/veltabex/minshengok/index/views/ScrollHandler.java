/*
 * Advances ScrollViewContainer's offset one step per message queued by ScrollTimerTask, then
 * re-lays out the container. The updates run on the thread whose looper this handler was created
 * on.
 */
package com.veltabex.minshengok.index.views;

import android.os.Handler;
import android.os.Message;

class ScrollHandler extends Handler {
	final ScrollViewContainer container;

	ScrollHandler(ScrollViewContainer container) {
		this.container = container;
	}

	@Override
	public void handleMessage(Message msg) {
		// moves the offset 6.5 per tick until an edge is reached, then settles in state 2
		if (container.offset != 0) {
			if (container.state == 0) {
				container.offset -= 6.5f;
				// Example: with a range of 103 and an offset of -100, the next tick gives -106.5,
				// which is clamped to -103, and the listener is told.
				if (container.offset <= -container.scrollRange) {
					container.offset = -container.scrollRange;
					container.state = 2;
					container.direction = 1;
					if (container.listener != null) {
						container.listener.onScrollFinished();
					}
				}
			} else if (container.state == 1) {
				container.offset += 6.5f;
				if (container.offset >= 0) {
					container.offset = 0;
					container.state = 2;
					container.direction = 0;
				}
			} else {
				container.scroller.stop();
			}
		} else {
			container.scroller.stop();
		}
		container.requestLayout();
	}
}
