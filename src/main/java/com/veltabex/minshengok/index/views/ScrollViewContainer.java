/*
 * Vertical two-page container: child 0, a BottomScrollView, is laid out at the vertical offset,
 * and child 1 sits directly below it, so a drag moves both together. Touches pass straight to the
 * children while the child in view can still scroll. Otherwise dispatchTouchEvent shifts offset by
 * the finger's movement, clamped between 0 and minus the container height, and on release hands a
 * target state to the ScrollTimer.
 */
package com.veltabex.minshengok.index.views;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.RelativeLayout;

public class ScrollViewContainer extends RelativeLayout {

    private boolean initialized = false;

    float offset;
    /**
     * Target given to the scroller on release; it starts at DONE until a release between the ends
     * sets AUTO_UP or AUTO_DOWN.
     */
    int state = DONE;
    /**
     * Which end the container rests at: AUTO_UP at offset 0, AUTO_DOWN at -scrollRange. The drag
     * code changes it only when offset hits a clamp.
     */
    int direction = AUTO_UP;
    public static final int DONE = 2;
    public static final int AUTO_UP = 0;
    public static final int AUTO_DOWN = 1;
    public static final float SPEED = 6.5f;
    int scrollRange;
    ScrollTimer scroller;
    private float lastY;
    private int viewWidth;
    /**
     * Zero while moves feed offset. A pointer going down or up sets it to -1, so the next move
     * only refreshes lastY, which avoids a jump when the tracked finger changes.
     */
    private int moveCount;
    private VelocityTracker velocityTracker;
    /**
     * Created during field initialization, before init runs, so the ScrollTimer built there
     * receives a non-null handler.
     */
    private Handler scrollHandler = new ScrollHandler(this);
    private BottomScrollView bottomScrollView;
    private View topView;

    private OnTouchListener bottomTouchListener = new ScrollNoopTouchListener(this);

    private OnTouchListener topTouchListener = new ScrollPassTouchListener(this);

    public ScrollViewContainer(Context context) {
        super(context);
        init();
    }

    public ScrollViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScrollViewContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    OnScrollFinishedListener listener;

    /**
     * 设置控件下移完成监听器
     */
    public void setonBottomShowLisener(
            OnScrollFinishedListener onBottomShowLisener) {
        this.listener = onBottomShowLisener;
    }

    private void init() {
        scroller = new ScrollTimer(this, scrollHandler);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean flag = true;
        try {
            // The event goes to the children unchanged in two cases: resting at AUTO_DOWN while
            // topView's content is scrolled away from its top, or resting at AUTO_UP while the
            // BottomScrollView still has content below its visible part.
            if (direction == AUTO_DOWN
                    && null != topView
                    && topView.getScrollY() > 0) {
                flag = super.dispatchTouchEvent(ev);
            } else if (direction == AUTO_UP
                    && null != bottomScrollView
                    && bottomScrollView.getScrollY()
                        + bottomScrollView.getHeight()
                        < bottomScrollView.computeVerticalScrollRange()) {
                flag = super.dispatchTouchEvent(ev);
            } else {
                // In this branch flag stays true, so the container keeps receiving the rest of the
                // gesture.
                switch (ev.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        if (velocityTracker == null) {
                            velocityTracker = VelocityTracker.obtain();
                        } else {
                            velocityTracker.clear();
                        }
                        lastY = ev.getY();
                        velocityTracker.addMovement(ev);
                        moveCount = 0;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (null != velocityTracker) {
                            velocityTracker.addMovement(ev);
                        }
                        if (direction == AUTO_UP && moveCount == 0) {
                            offset += ev.getY() - lastY;
                            if (offset > 0) {
                                offset = 0;
                                direction = AUTO_UP;
                            } else if (offset < -scrollRange) {
                                offset = -scrollRange;
                                direction = AUTO_DOWN;
                            }
                            // More than 8 px of pull turns the event into ACTION_CANCEL before it
                            // is forwarded, so children stop treating the gesture as a tap or
                            // scroll.
                            if (offset < -8) {
                                ev.setAction(MotionEvent.ACTION_CANCEL);
                            }
                        } else if (direction == AUTO_DOWN
                                && moveCount == 0) {
                            offset += ev.getY() - lastY;
                            if (offset < -scrollRange) {
                                offset = -scrollRange;
                                direction = AUTO_DOWN;
                            } else if (offset > 0) {
                                offset = 0;
                                direction = AUTO_UP;
                            }
                            // Mirror of the upper case: once offset is more than 8 px away from
                            // -scrollRange, children get a cancel.
                            if (offset > -scrollRange + 8) {
                                ev.setAction(MotionEvent.ACTION_CANCEL);
                            }
                        } else {
                            moveCount++;
                        }
                        lastY = ev.getY();
                        requestLayout();
                        break;
                    case MotionEvent.ACTION_POINTER_DOWN:
                    case MotionEvent.ACTION_POINTER_UP:
                        moveCount = -1;
                        break;
                    case MotionEvent.ACTION_UP:
                        lastY = ev.getY();
                        if (null != velocityTracker) {
                            velocityTracker.addMovement(ev);
                            // Velocity is in pixels per 700 ms, and a speed below 500 either way
                            // counts as a slow release.
                            velocityTracker.computeCurrentVelocity(700);
                            float vY = velocityTracker.getYVelocity();
                            // A release exactly at 0 or -scrollRange starts no animation and keeps
                            // the tracker, which the next ACTION_DOWN clears and reuses.
                            if (offset != 0 && offset != -scrollRange) {
                                // 如果停留在中间位置，计算松开时最终的移动状态
                                if (Math.abs(vY) < 500) {
                                    // A slow release picks by the halfway point, using integer
                                    // division: with scrollRange 1000, offset -600 gives AUTO_UP
                                    // and -300 gives AUTO_DOWN.
                                    if (offset <= -scrollRange / 2) {
                                        state = AUTO_UP;
                                    } else if (offset > -scrollRange / 2) {
                                        state = AUTO_DOWN;
                                    }
                                } else if (vY < 0) {
                                    // 根据当前速度方向作为滚动方向
                                    state = AUTO_UP;
                                } else {
                                    state = AUTO_DOWN;
                                }
                                scroller.start(2);
                                try {
                                    velocityTracker.recycle();
                                    velocityTracker = null;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                } // 回收VelocityTracker
                            }
                        }
                        break;
                }
                // The event, possibly changed to ACTION_CANCEL, is still forwarded, but its result
                // is not returned.
                super.dispatchTouchEvent(ev);// 向下分发
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // With offset 0 and a 1200 px bottom view, topView begins at 1200; at offset -800 it
        // begins at 400. This relies on onMeasure having captured both children.
        bottomScrollView.layout(0, (int) offset, viewWidth,
                bottomScrollView.getMeasuredHeight() + (int) offset);
        topView.layout(
                0,
                bottomScrollView.getMeasuredHeight() + (int) offset,
                viewWidth,
                bottomScrollView.getMeasuredHeight() + (int) offset
                        + topView.getMeasuredHeight());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!initialized) {
            initialized = true;
            // Children are captured only once. Child 0 must be a BottomScrollView or the cast
            // throws, and child 1 must exist; children added later are not picked up.
            bottomScrollView = (BottomScrollView) getChildAt(0);
            topView = getChildAt(1);
            topView.setOnTouchListener(topTouchListener);
            bottomScrollView.setOnTouchListener(bottomTouchListener);
        }
        scrollRange = getMeasuredHeight();
        viewWidth = getMeasuredWidth();
    }

}
