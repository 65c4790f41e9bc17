/*
 * Image view that forces a square size after normal measuring. By default it copies the measured
 * width into the height, and with measureFlag 2 it copies the height into the width.
 */
package cn.soltafen.community.sale.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SquareImageView extends ImageView {

    /**
     * 1 squares the view by its width and 2 by its height; any other value keeps the size that
     * super measured.
     */
    private int measureFlag = 1;

	public SquareImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public SquareImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SquareImageView(Context context) {
		super(context);
	}

    public void setMeasureFlag(int measureFlag) {
        this.measureFlag = measureFlag;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (measureFlag == 1) {
            setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
        } else if (measureFlag == 2) {
            setMeasuredDimension(getMeasuredHeight(), getMeasuredHeight());
        }
    }
}
