/*
 * Button that fades to 70 percent opacity while pressed and restores it on release or cancel. From
 * Honeycomb on it sets the whole view's alpha; on older versions it can only change the background
 * drawable saved at construction, and only when that background is not a StateListDrawable. Every
 * touch event still goes on to Button, so clicks behave as normal.
 */
package com.veltabex.framework.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;

public class AlphaButton extends Button {

    public AlphaButton(Context context) {
        super(context);
        saveBackground();
    }

    public AlphaButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        saveBackground();

    }

    public AlphaButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        saveBackground();
    }

    /**
     * These initialisers run before each constructor's saveBackground call, so the values it sets
     * are kept.
     */
    private boolean hasBackground = false;
    private Drawable backgroundDrawable;

    private void saveBackground() {
        Drawable drawable = getBackground();
        if (drawable != null) {
            if (!(drawable instanceof StateListDrawable)) {
                hasBackground = true;
                backgroundDrawable = drawable;
            }
        }
    }

    private int normalAlpha = 255;

    @SuppressLint("NewApi")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    this.setAlpha(0.7f);
                } else {
                    if (hasBackground) {
                        // With normalAlpha at 255 this is (int) 178.5, which is 178.
                        backgroundDrawable.setAlpha((int) (normalAlpha * 0.7F));
                    }
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    this.setAlpha(1.0f);
                } else {
                    if (hasBackground) {
                        backgroundDrawable.setAlpha(normalAlpha);
                    }
                }
                break;
            }
        }
        return super.onTouchEvent(event);
    }
}
