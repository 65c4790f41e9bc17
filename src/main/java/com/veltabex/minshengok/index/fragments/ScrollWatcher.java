/*
 * Watches touches on the home ScrollView and, through ScrollHandler, switches the title bar
 * between transparent and a fixed color once scrolling settles.
 */
package com.veltabex.minshengok.index.fragments;

import android.graphics.Color;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import com.veltabex.framework.util.DensityUtil;

class ScrollWatcher implements View.OnTouchListener {

    final MainTabFragment fragment;
    /**
     * Last scroll offset read by ScrollHandler; two equal readings in a row mean scrolling has
     * stopped.
     */
    int lastScrollY = 0;
    /**
     * Message code that ScrollHandler checks before acting.
     */
    int scrollCheckWhat = -9983761;

    Handler handler;

    ScrollWatcher(MainTabFragment fragment) {
        this.fragment = fragment;

        handler = new ScrollHandler(this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_UP
                || motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
            // Each move or up event queues its own check 30 ms later.
            handler.sendMessageDelayed(
                    handler.obtainMessage(scrollCheckWhat, view), 30
            );
        }
        // Returning false leaves the touch to the ScrollView, so scrolling itself is not affected.
        return false;
    }

    final void updateTitleBackground(Object obj) {
        ScrollView scrollView = (ScrollView) obj;
        // The 160 dp threshold is converted to pixels for the current screen; below it, the title
        // stays transparent.
        if (scrollView.getScrollY() < DensityUtil.dpToPx(
                fragment.getActivity(), 160
        )) {
            fragment.titleLayout.setBackgroundColor(Color.TRANSPARENT);
        } else {
            fragment.titleLayout.setBackgroundColor(0x3ff70000);
        }
    }

}
