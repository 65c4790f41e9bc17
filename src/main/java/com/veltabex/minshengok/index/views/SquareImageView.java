/*
 * Drawee image view that forces a square after normal measuring: BY_WIDTH, the default, copies the
 * measured width into the height, and BY_HEIGHT copies the height into the width.
 */
package com.veltabex.minshengok.index.views;

import android.content.Context;
import android.util.AttributeSet;

import com.veltabex.framework.image.MsSimpleDraweeView;

public class SquareImageView extends MsSimpleDraweeView {

    public static final int BY_WIDTH = 1;
    public static final int BY_HEIGHT = 2;
    private int measureFlag = BY_WIDTH;

    /**
     * The flag takes effect only at the next measure pass, and this setter does not request one.
     */
    public void setMeasureFlag(int measureFlag) {
        this.measureFlag = measureFlag;
    }

    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Under BY_WIDTH a 300 by 200 measure becomes 300 by 300. Any flag other than the two
        // constants keeps the superclass's size.
        if (measureFlag == BY_WIDTH) {
            setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
        } else if (measureFlag == BY_HEIGHT) {
            setMeasuredDimension(getMeasuredHeight(), getMeasuredHeight());
        }
    }
}
