/*
 * A ScrollView that stops claiming a touch gesture once the gesture has moved farther sideways
 * than vertically, which leaves horizontal swipes to child views. In every other case,
 * ScrollView's own interception logic decides.
 */
package com.veltabex.minshengok.index.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class BottomScrollView extends ScrollView {
    public BottomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomScrollView(Context context) {
        super(context);
    }

    @Override
    public int computeVerticalScrollRange() {
        return super.computeVerticalScrollRange();
    }

    /**
     * These are per-gesture totals of absolute movement on each axis, reset on ACTION_DOWN.
     * Summing absolute steps makes back-and-forth motion count as distance instead of cancelling
     * out.
     */
    private float sumDeltaY = 0;
    private float sumDeltaX = 0;
    private float lastX = 0;
    private float lastY = 0;

    /**
     * 横向滑动距离大于纵向时不拦截，交给子 View 处理
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                sumDeltaX = sumDeltaY = 0;
                lastX = ev.getX();
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE: {
                float nowX = ev.getX();
                float nowY = ev.getY();
                sumDeltaX += Math.abs(nowX - lastX);
                sumDeltaY += Math.abs(nowY - lastY);
                lastX = nowX;
                lastY = nowY;
                // Example: moves of (+10, +3) then (-8, +2) add up to 18 horizontally and 5
                // vertically, so false is returned. Equal totals fall through to super.
                if (sumDeltaX > sumDeltaY) {
                    return false;
                }
                break;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }
}
