/*
 * Draws a ring progress bar made of a full background circle, a clockwise arc from the top whose
 * sweep is proportional to progress, and the integer percentage with a "%" sign in the middle.
 * Colours, text sizes and ring width come from XML attributes, with fallback defaults.
 * setPercentProgress clamps and redraws, while the other setters only store values, which appear
 * on the next draw.
 */
package com.welravel.o2o.framework.view.roundprogress;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;

import com.welravel.o2o.R;
import com.welravel.o2o.RoundProgressBarAttrs;

public class RoundProgressBar extends View {

    // 进度
    private float progress = 0;

    // 动画
    private CountDownTimer animationTimer = null;
    // 画笔
    private Paint paint = new Paint();

    // 圆环的颜色
    private int circleColor;
    // 圆环进度的颜色
    private int progressColor;
    // 中间百分比的字符串的颜色
    private int percentColor;
    // 百分比字符字体大小
    private float percentTextSize;
    // 中间进度百分比的字符串颜色
    private int numberColor;
    // 中间进度百分比的字符串字体大小
    private float numberTextSize;
    // 圆环的宽度
    private float roundWidth;

    public RoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Defaults apply per attribute when it is not set: red ring, green arc and text, text
        // sizes of 15 and a ring width of 5, all in pixels.
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, RoundProgressBarAttrs.RoundProgressBar);

        // 获取自定义属性和默认值
        circleColor = mTypedArray.getColor(R.styleable.RoundProgressBar_circleColor, Color.RED);
        progressColor = mTypedArray.getColor(R.styleable.RoundProgressBar_progressColor, Color.GREEN);
        percentColor = mTypedArray.getColor(R.styleable.RoundProgressBar_percentColor, Color.GREEN);
        percentTextSize = mTypedArray.getDimension(R.styleable.RoundProgressBar_percentTextSize, 15);
        numberColor = mTypedArray.getColor(R.styleable.RoundProgressBar_numberColor, Color.GREEN);
        numberTextSize = mTypedArray.getDimension(R.styleable.RoundProgressBar_numberTextSize, 15);
        roundWidth = mTypedArray.getDimension(R.styleable.RoundProgressBar_roundWidth, 5);

        // The TypedArray must be recycled only after all values are read, and must not be used
        // afterwards.
        mTypedArray.recycle();
    }


    @Override
    @SuppressLint("DrawAllocation")
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        int centre = getWidth() / 2;
        // The radius leaves half the stroke inside the view. A width of 100 and roundWidth of 10
        // give centre 50 and radius 45, so the stroke spans 40 to 50 px from the centre.
        int radius = (int) (centre - roundWidth / 2); // 圆环的半径

        // 绘制圆环背景
        paint.setColor(circleColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(roundWidth);
        paint.setAntiAlias(true);
        canvas.drawCircle(centre, centre, radius, paint);

        // 绘制圆环进度
        paint.setStrokeWidth(roundWidth);
        paint.setColor(progressColor);
        RectF oval = new RectF(centre - radius, centre - radius, centre + radius, centre
                + radius);// 用于定义的圆弧的形状和大小的界限

        // The arc starts at -90, which is the top, and sweeps clockwise 360 * progress / 100
        // degrees. A progress of 25 gives 90 degrees, ending at 3 o'clock.
        paint.setStyle(Paint.Style.STROKE);
        // 根据进度画圆弧
        canvas.drawArc(oval, -90, 360 * progress / 100, false, paint);

        // 绘制中心数字
        paint.setStrokeWidth(0);
        paint.setColor(numberColor);
        paint.setTextSize(numberTextSize);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        float textWidth = paint.measureText((int) progress + "");
        // Progress is truncated for display, so 99.9 shows as 99.
        canvas.drawText((int)progress+"",centre-textWidth/2-2, centre+numberTextSize/2-3, paint);

        // 绘制中心百分比
        paint.setColor(percentColor);
        paint.setTextSize(percentTextSize);
        // The percent sign's baseline uses numberTextSize rather than its own size, so the sign
        // and the number share one baseline.
        canvas.drawText("%", textWidth / 2 + centre - 2, centre + numberTextSize / 2 - 3,
                paint);
    }

    /**
     * Clamps to 0..100 (120 becomes 100) and redraws.
     */
    public void setPercentProgress(float x) {
        x = x < 0 ? 0 : x > 100 ? 100 : x;
        progress = x;
        invalidate();
    }

    /**
     * This setter and the ones below do not invalidate, so the change appears only on the next
     * redraw.
     */
    public void setCricleColor(int cricleColor) {
        this.circleColor = cricleColor;
    }

    public void setCricleProgressColor(int cricleProgressColor) {
        this.progressColor = cricleProgressColor;
    }

    /**
     * Sets only the percent sign's colour; the number keeps numberColor.
     */
    public void setTextColor(int textColor) {
        this.percentColor = textColor;
    }

    /**
     * Sets only the percent sign's size; the number keeps numberTextSize.
     */
    public void setTextSize(float textSize) {
        this.percentTextSize = textSize;
    }

    public void setRoundWidth(float roundWidth) {
        this.roundWidth = roundWidth;
    }
}
