package com.veltabex.minshengok.index.views;

class BannerScrollRunnable implements Runnable {
	final IndexO2OBannerViewHolder holder;

	BannerScrollRunnable(IndexO2OBannerViewHolder holder) {
		this.holder = holder;
	}

	@Override
	public void run() {
		// Once the floor is detached, the loop stops and is not rescheduled.
		if (holder.getView().getParent() != null
				&& holder.getView().getParent().getParent() != null) {
			holder.viewPager.setCurrentItem(holder.viewPager.getCurrentItem() + 1);
			holder.handler.postDelayed(this, 5000);
		}
	}
}
