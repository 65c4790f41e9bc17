/*
 * Stacks two children and lets a vertical drag slide them together between two resting positions.
 * Child 0, a BottomScrollView, is laid out at offsetY and child 1 directly below it, with offsetY
 * kept between -viewHeight and 0. dispatchTouchEvent leaves touches to the children while the
 * visible child can still scroll. Otherwise it moves offsetY with the finger and calls
 * requestLayout so onLayout places the children at the new offset. A release between the two ends
 * sets targetState from speed and position and calls scroller.schedule(2).
 */
package cn.soltafen.community.sale.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.RelativeLayout;

public class ScrollViewContainer extends RelativeLayout {
	private View topView;
    private BottomScrollView bottomScrollView;
    private int viewWidth;
    private boolean initialized = false;
    /**
     * Re-read on every measure; it is the full travel of offsetY, so offsetY = -viewHeight puts
     * child 1 at the top.
     */
    int viewHeight;
    /**
     * Top edge of child 0 in pixels: 0 shows child 0, and -viewHeight shows child 1.
     */
    float offsetY;
    private float lastY;
    private VelocityTracker velocityTracker;
	int targetState = 2;        //0表示收缩拖卡，1表示下拉
    int currentState = 0;    //0表示收缩拖卡，1表示下拉，2中间状态
    /**
     * Is 0 while a single finger drags. A second pointer going down or up sets it to -1, and each
     * MOVE made while it is nonzero only increments it, so dragging resumes on the MOVE after it
     * is back to 0.
     */
    private int moveCounter;
    ScrollAnimator scroller;
    /**
     * Field initialisers run before the constructor body, so init passes a non-null handler to
     * ScrollAnimator.
     */
    private Handler handler = new ScrollHandler(this);
    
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
    OnBottomShowListener bottomListener;
    public void setonBottomShowLisener(OnBottomShowListener lis) {
    	this.bottomListener = lis;
    }
    private void init() {
    	scroller = new ScrollAnimator(this, handler);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    private View.OnTouchListener topTouchListener, bottomTouchListener;
    {
    	// The instance initialiser runs before every constructor body, so both listeners exist
    	// before onMeasure attaches them.
    	bottomTouchListener = new BottomTouchListener(this);
    	topTouchListener = new TopTouchListener(this);
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
    	boolean result;
        try {
        	// While child 1 is showing and scrolled down from its top, touches go straight to the
        	// children so it can scroll back.
        	if(currentState == 1 && topView!=null && topView.getScrollY() >0) {
    			result = super.dispatchTouchEvent(ev);
            } else if(currentState == 0 && bottomScrollView !=null 
            		&& bottomScrollView.getScrollY() + bottomScrollView.getHeight() < bottomScrollView.computeVerticalScrollRange()) {
            	// The same applies when child 0 is showing and its content has not reached the
            	// bottom, that is, scrollY plus height is below the scroll range.
            	result = super.dispatchTouchEvent(ev);
            } else {
            	// At an edge the container handles the drag itself, but it still forwards the
            	// event to the children after the switch.
            	result = true;
		    	switch (ev.getActionMasked()) {
	            case MotionEvent.ACTION_DOWN:
	                if (velocityTracker == null) {
	                	velocityTracker = VelocityTracker.obtain();
	                } else {
	                	velocityTracker.clear();
	                }
	                lastY = ev.getY();
	                velocityTracker.addMovement(ev);
	                moveCounter = 0;
	                break;
	            case MotionEvent.ACTION_MOVE:
	            	if(velocityTracker != null) {
	            		velocityTracker.addMovement(ev);
	            	}
	                if (currentState == 0 && moveCounter == 0) {
	                	// Adds the finger's movement since the last event, then clamps to
	                	// [-viewHeight, 0] and sets the state at either end. With viewHeight 1000
	                	// and offsetY -990, a 30 px move up gives -1020, which is clamped to -1000
	                	// with currentState 1.
	                	offsetY += ev.getY() - lastY;
	                	if(offsetY>0) {
	                		offsetY =0;
	                		currentState = 0;
	                	} else if(offsetY < -viewHeight) {
	                		offsetY = -viewHeight;
	                		currentState = 1;
	                	}
	                	// Once the drag is more than 8 px from rest, the event is turned into
	                	// ACTION_CANCEL before it is forwarded, so the children stop their own
	                	// touch handling.
	                	if(offsetY < -8) {
	                		ev.setAction(MotionEvent.ACTION_CANCEL);
	                	}
	                } else if(currentState == 1 && moveCounter == 0) {
	                	offsetY += ev.getY() - lastY;
	                	
	                	if(offsetY < -viewHeight) {
	                		offsetY = -viewHeight;
	                		currentState = 1;
	                	} else if(offsetY > 0) {
	                		offsetY =0;
	                		currentState = 0;
	                	}
	                	// Same check as above, measured from the -viewHeight end.
	                	if(offsetY > 8-viewHeight) {
	                		ev.setAction(MotionEvent.ACTION_CANCEL);
	                	}
	                } else {
	                	moveCounter ++;
	                }
	                // lastY advances on every MOVE, including skipped ones, so the next delta
	                // never carries movement from a multi-pointer phase.
	                lastY = ev.getY();
	                requestLayout();
	                break;
	            case MotionEvent.ACTION_UP:
	                lastY = ev.getY();
	            	if(velocityTracker !=null) {
	                    velocityTracker.addMovement(ev);
	                    // Velocity is in pixels per 700 ms, and the 500 threshold below uses those
	                    // units.
	                    velocityTracker.computeCurrentVelocity(700);
	                    float velocityY = velocityTracker.getYVelocity();
	                    // A target is chosen only when released between the two ends; at exactly 0
	                    // or -viewHeight nothing is scheduled.
	                    if(offsetY != 0 && offsetY != -viewHeight) {
		                    // A slow release uses position: with viewHeight 1000, offsetY -600 is
		                    // past -500 and gives targetState 0, while -400 gives 1. A fast
		                    // release uses direction: negative (upward) velocity gives 0 and
		                    // downward gives 1.
		                    if(Math.abs(velocityY) < 500) {
		                    	if(offsetY <= -viewHeight/2)
		                			targetState = 0;
		                    	else if (offsetY > -viewHeight/2)
		            				targetState = 1;
		                    } else if(velocityY <0) {
		                		targetState = 0;
		                	} else
		        				targetState = 1;
		            		scroller.schedule(2);
		            		try {
		            			// The tracker is nulled after recycling, and ACTION_DOWN obtains a
		            			// new one when it finds null.
		            			velocityTracker.recycle();
		            			velocityTracker = null;
		            		} catch(Exception exception) {
		            			exception.printStackTrace();
		            		}
	                    }
	            	}
	                break;
	            case MotionEvent.ACTION_CANCEL:
	                break;
	            case MotionEvent.ACTION_OUTSIDE:
	                break;
	            case MotionEvent.ACTION_POINTER_DOWN:
	                moveCounter = -1;
	                break;
	            case MotionEvent.ACTION_POINTER_UP:
	                moveCounter = -1;
	                break;
	            }
	           // Forwarded after the switch so a cancel set above reaches the children; its return
	           // value is ignored because result is already true.
	           super.dispatchTouchEvent(ev);
            }
        } catch(Exception e) {
        	// Any exception during dispatch is logged, and the event still counts as handled.
        	e.printStackTrace();
        	result = true;
        }
        return result;
    }

    
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    	// Child 0 runs from offsetY down by its measured height, and child 1 starts where child 0
    	// ends; the l, t, r and b arguments are not used.
    	bottomScrollView.layout(0, (int)offsetY, viewWidth, (int)offsetY + bottomScrollView.getMeasuredHeight());
        topView.layout(0, (int)offsetY +bottomScrollView.getMeasuredHeight(), viewWidth, (int)offsetY +bottomScrollView.getMeasuredHeight() +topView.getMeasuredHeight());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Children are looked up only on the first measure. Child 0 must be a BottomScrollView or
        // the cast fails, and child 1 must exist.
        if (!initialized) {
        	initialized = true;
            bottomScrollView = (BottomScrollView) getChildAt(0);
            
            topView = getChildAt(1);
            topView.setOnTouchListener(topTouchListener);
            bottomScrollView.setOnTouchListener(bottomTouchListener);
        }
        // Size is re-read on every measure so the drag range follows the current height.
        viewHeight = getMeasuredHeight();
        viewWidth = getMeasuredWidth();
    }
}
