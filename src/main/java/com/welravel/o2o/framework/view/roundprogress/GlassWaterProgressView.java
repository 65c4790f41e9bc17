/*
 * Draws a round progress indicator in one of several looks chosen by the integer state: a ring
 * whose inside fills from the bottom like water in a glass with the percentage in the middle, a
 * ring with loading text, text alone, or a ring with error text. The public show methods set
 * visibility, background, state, text and progress and then invalidate, and onDraw dispatches on
 * state to one draw method. startAnimation replays the fill from zero up to the current progress
 * using a ProgressAnimationTimer. reset hides the view and clears the values.
 */
package com.welravel.o2o.framework.view.roundprogress;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;

import com.welravel.o2o.ColorRes;
import com.welravel.o2o.DimenRes;

/**
 * @className GlassWaterProgressView
 * @description 进度显示控制试图
 */
public class GlassWaterProgressView extends View {

    /**
     * Single Paint reused by every draw method. Its settings carry over from one draw to the next,
     * so a method that does not set a property sees what the previous draw left: drawInvertedText
     * sets no style, and drawProgressRing must clear its xfermode itself.
     */
    private Paint paint;

    private Context context = null;

    /**
     * Timer driving the current fill animation, kept so that a new startAnimation call can cancel
     * the old one before starting another.
     */
    CountDownTimer countDownTimer = null;

    // 状态: 100 隐藏, 101 进度, 102 加载文字, 103 白色文字, 104 错误文字
    private int state = 100;

    /**
     * Fill percentage, within 0 to 100 after showProgress clamps it; the other show methods and
     * reset set it to 0.
     */
    float progress = 0;

    private String text = null;

    public GlassWaterProgressView(Context context) {
        this(context, null);
    }

    public GlassWaterProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GlassWaterProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        paint =  new Paint();
    }

    /**
     * Sets the target fill without animating; a later startAnimation replays the fill up to this
     * value. Input is clamped: -5 becomes 0, 150 becomes 100, and 42.5 stays 42.5.
     */
    public void showProgress(float progress) {
        // 设置显示
        setVisibility(VISIBLE);

        // 状态变更: 进度
        this.state = 101;

        // 设置背景
        this.setBackgroundColor(getResources().getColor(ColorRes.white1));

        // 设置进度
        this.progress = progress < 0 ? 0 : progress > 100 ? 100 : progress;

        // 将自定义文字置空
        this.text = null;
        invalidate();
    }

    public void showLoadingText(String text) {
        // 设置显示
        setVisibility(VISIBLE);

        // 状态变更: 加载文字
        this.state = 102;

        // 设置背景
        this.setBackgroundColor(getResources().getColor(ColorRes.white1));

        // 设置文字
        this.text = text;

        // 设置进度
        this.progress = 0;

        invalidate();
    }

    /**
     * Unlike the show methods this does not invalidate. With the view GONE nothing is drawn until
     * a show method makes it visible again and redraws.
     */
    public void reset() {
        // 设置隐藏
        setVisibility(GONE);

        // 状态变更: 隐藏
        this.state = 100;

        // 设置进度
        this.progress = 0;

        // 将自定义文字置空
        this.text = null;
    }

    public void showErrorText(String text){
        // 设置显示
        setVisibility(VISIBLE);

        // 状态变更: 错误文字
        this.state = 104;

        // 设置背景
        this.setBackgroundColor(getResources().getColor(ColorRes.white1));

        // 设置文字
        this.text = text;

        // 设置进度
        this.progress = 0;

        invalidate();
    }

    /**
     * Runs only while the view is visible in progress state. The duration is (int)(target / 3) *
     * 30 ms with a 30 ms tick. A target of 50 gives (int)16.67 = 16, so 480 ms, and a target below
     * 3 gives 0 ms.
     */
    public synchronized void startAnimation() {
        // 不必要的动画
        if (state != 101 || getVisibility() != GlassWaterProgressView.VISIBLE) {
            return;
        }

        // 如果有正在运行的动画，取消掉该动画
        if (null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        // 如果进度是0,不会显示动画直接返回
        if (progress == 0) {
            // There is nothing to animate, so this only redraws, showing 0%.
            invalidate();
        }
        // 否则将进度归零，启动动画
        else {
            // 保留目标进度
            float mTotalProgress = progress;
            // 进度归零
            progress = 0;
            // The visible progress is zeroed before the timer starts, so the first frame drawn
            // shows an empty glass. The target value travels in mTotalProgress.
            invalidate();

            // 开始动画
            countDownTimer = new ProgressAnimationTimer(this, (int) (mTotalProgress / 3) * 30L, 30L, mTotalProgress);
            countDownTimer.start();
        }
    }

    /**
     * States other than 101 to 104, including 100 after reset, draw nothing here.
     */
    @Override
    @SuppressLint("DrawAllocation")
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 根据不同状态绘制不同的view
        switch (state) {
            case 101:
                drawProgressRing(canvas);
                break;
            case 102:
                drawStatusText(canvas);
                break;
            case 103:
                drawInvertedText(canvas);
                break;
            case 104:
                drawGrayText(canvas);
                break;
            default:
                break;
        }
    }

    /**
     * The geometry uses getWidth() for both the x and y of the centre, so the drawing assumes a
     * square view. The ring's radius is the centre minus half the stroke, so the stroke's outer
     * edge meets the view edge. The fill oval is inset by the full stroke width so that it sits
     * inside the ring.
     */
    private void drawProgressRing(Canvas canvas) {
        //得到圆心坐标
        int centre = getWidth() / 2;

        // 外环线宽
        float mCircleLineStrokeWidth = getResources().getDimension(DimenRes.recomm_progress_ring_width);

        // 绘制外环
        paint.setColor(getResources().getColor(ColorRes.progress_check_circl));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(mCircleLineStrokeWidth);
        paint.setAntiAlias(true);

        //计算绘制的半径
        int radius = (int) (centre - mCircleLineStrokeWidth/2);
        canvas.drawCircle(centre, centre, radius, paint);

        // 实体圆的边线
        RectF oval = new RectF(mCircleLineStrokeWidth, mCircleLineStrokeWidth, centre * 2
                - mCircleLineStrokeWidth, centre * 2 - mCircleLineStrokeWidth);

        // 实体圆
        paint.setStyle(Paint.Style.FILL);
        // The fill is composited with DARKEN over what is already on the canvas. This mode must be
        // cleared again before the text is drawn.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DARKEN));
        paint.setColor(getResources().getColor(ColorRes.progress_check_fill));

        if (progress != 0) {
            // The fill height is progress percent of the diameter, measured from the bottom, so
            // the half-angle from the bottom point satisfies cos = 1 - 2p/100. Android angles run
            // clockwise from 3 o'clock, so 90 is the bottom. p = 50: acos(0) = 90, so the arc runs
            // from 0 sweeping 180, the lower half. p = 25: acos(0.5) = 60, from 30 sweeping 120. p
            // = 100: acos(-1) = 180, a full circle. With FILL and no centre point, the arc closes
            // along its chord, which gives a flat water line.
            float deltaAngle = (float) (Math.acos(1 - 2 * progress / 100) * 180 / Math.PI);
            canvas.drawArc(oval, 90 - deltaAngle, 2 * deltaAngle, false, paint);
        }

        // 绘制进度文字
        paint.setXfermode(null);
        paint.setStrokeWidth(0);
        paint.setAntiAlias(true);
        paint.setColor(context.getResources().getColor(ColorRes.textcolor_black));
        float progressFsPairValueBig = context.getResources().getDimension(DimenRes.common_fs_pair_value_big);
        paint.setTextSize(progressFsPairValueBig);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        // Progress is truncated for display, so 42.9 shows as 42.
        float textWidth = paint.measureText((int) progress + "");
        // The number is centred by its measured width and nudged 2 px left. Its baseline sits half
        // the text size below the centre, minus 3 px, as an approximate vertical centre.
        canvas.drawText((int)progress+"",centre-textWidth/2-2, centre+progressFsPairValueBig/2-3, paint);

        float progressFsPairKey = context.getResources().getDimension(DimenRes.common_fs_pair_key);
        paint.setTextSize(progressFsPairKey);
        // The percent sign starts just after the number's right edge (centre + width/2, less the
        // same 2 px) in a smaller size, with its own baseline computed from that size.
        canvas.drawText("%", textWidth / 2 + centre - 2, centre + progressFsPairKey/2-3, paint);
    }

    /**
     * Draws the same ring as drawProgressRing but with no fill. The text from showLoadingText is
     * centred horizontally by its measured width, with the baseline half the text size below the
     * centre. measureText needs non-null text, so the show method must have been given a string.
     */
    private void drawStatusText(Canvas canvas) {
        //得到圆心坐标
        int centre = getWidth() / 2;

        // 外环线宽
        float mCircleLineStrokeWidth = getResources().getDimension(DimenRes.recomm_progress_ring_width);

        // 绘制外环
        paint.setColor(getResources().getColor(ColorRes.progress_check_circl));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(mCircleLineStrokeWidth);
        paint.setAntiAlias(true);

        //计算绘制的半径
        int radius = (int) (centre - mCircleLineStrokeWidth / 2);
        canvas.drawCircle(centre, centre, radius, paint);

        // 绘制进度文字
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(0);
        paint.setAntiAlias(true);
        paint.setColor(context.getResources().getColor(ColorRes.textcolor_blue));
        float progressFsLoadingText = context.getResources().getDimension(DimenRes.loaninfo_fs_progress_text);
        paint.setTextSize(progressFsLoadingText);
        paint.setTypeface(Typeface.DEFAULT);
        float textWidth = paint.measureText(text);
        canvas.drawText(text, centre - textWidth / 2, centre + progressFsLoadingText / 2, paint);
    }

    /**
     * Text only, with no ring. The style is not set here, so the shared paint's last style
     * applies.
     */
    private void drawInvertedText(Canvas canvas) {
        //得到圆心坐标
        int centre = getWidth() / 2;

        // 绘制进度文字
        paint.setStrokeWidth(0);
        paint.setAntiAlias(true);
        paint.setColor(context.getResources().getColor(ColorRes.textcolor_white));
        float progressFsPairValueBig = context.getResources().getDimension(DimenRes.common_fs_pair_value_big);
        paint.setTextSize(progressFsPairValueBig);
        paint.setTypeface(Typeface.DEFAULT);
        float textWidth = paint.measureText(text);
        canvas.drawText(text, centre - textWidth / 2, centre + progressFsPairValueBig / 2, paint);
    }

    /**
     * Same layout as drawStatusText but with a different text colour and size, used for the error
     * state set by showErrorText.
     */
    private void drawGrayText(Canvas canvas) {
        //得到圆心坐标
        int centre = getWidth() / 2;

        // 外环线宽
        float mCircleLineStrokeWidth = getResources().getDimension(DimenRes.recomm_progress_ring_width);

        // 绘制外环
        paint.setColor(getResources().getColor(ColorRes.progress_check_circl));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(mCircleLineStrokeWidth);
        paint.setAntiAlias(true);

        //计算绘制的半径
        int radius = (int) (centre - mCircleLineStrokeWidth / 2);
        canvas.drawCircle(centre, centre, radius, paint);

        // 绘制进度文字
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(0);
        paint.setAntiAlias(true);
        paint.setColor(context.getResources().getColor(ColorRes.textcolor_gray));
        float progressFsPairValue = context.getResources().getDimension(DimenRes.common_fs_pair_value);
        paint.setTextSize(progressFsPairValue);
        paint.setTypeface(Typeface.DEFAULT);
        float textWidth = paint.measureText(text);
        canvas.drawText(text, centre - textWidth / 2, centre + progressFsPairValue / 2, paint);
    }

}
