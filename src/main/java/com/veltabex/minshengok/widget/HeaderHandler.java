package com.veltabex.minshengok.widget;

import android.os.Handler;
import android.os.Message;

class HeaderHandler extends Handler {
	
	final PullPushLayout pullLayout;
    HeaderHandler(PullPushLayout pull) {
		pullLayout = pull;
	}
	@Override
    public void handleMessage(Message msg) {
    	// The offset is negative, so subtracting it grows both views: -20 gives headerHeight + 20.
    	final int offset = msg.arg1;
		pullLayout.topLayout.getLayoutParams().height = pullLayout.headerHeight - offset;
		pullLayout.headerView.getLayoutParams().height = pullLayout.headerHeight - offset;
		pullLayout.headerView.requestLayout();
    }
}
