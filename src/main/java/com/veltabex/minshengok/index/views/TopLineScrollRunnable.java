/*
 * Flips the top line to its next entry and reposts itself every 5000 ms while the view has both a
 * parent and a grandparent.
 */
package com.veltabex.minshengok.index.views;

class TopLineScrollRunnable implements Runnable {
	final IndexTopLineViewHolder holder;

	TopLineScrollRunnable(IndexTopLineViewHolder holder) {
		this.holder = holder;
	}

	@Override
	public void run() {
		if (holder.getView().getParent() != null
				&& holder.getView().getParent().getParent() != null) {
			holder.flipToNext();
			holder.handler.postDelayed(this, 5000);
		}
	}
}
