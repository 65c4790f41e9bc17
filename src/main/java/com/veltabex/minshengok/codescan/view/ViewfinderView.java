/*
 * Draws the scanning overlay over the camera preview, around the framing rect taken from
 * CameraManager on each draw. While no result bitmap is set, it darkens the outside of the rect
 * and draws orange corner marks, a moving scan line, two hint lines and candidate points, then
 * schedules a redraw of the rect 10 ms later. drawResultBitmap switches to a still image and
 * drawViewfinder switches back. Candidate points arrive through addPossibleResultPoint and reach
 * onDraw through a set that is swapped under the view's lock.
 */
package com.veltabex.minshengok.codescan.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;

import cn.soltafen.community.sale.R;

import com.google.zxing.ResultPoint;
import com.veltabex.minshengok.codescan.camera.CameraManager;

import java.util.Collection;
import java.util.HashSet;

/**
 * This view is overlaid on top of the camera preview. It adds the viewfinder rectangle and partial
 * transparency outside it, as well as the laser scanner animation and result points.
 */
public final class ViewfinderView extends View {
    /**
     * Set on the first draw that has a framing rect, so the scan line starts at the rect's top
     * edge and is not reset on later draws.
     */
    boolean rectInitialized;
    private static final int OPAQUE = 0xFF;
    private static float density;// 屏幕密度
    private Paint paint;
    private Bitmap resultBitmap;
    private final int maskColor;
    private final int resultColor;
    private final int pointColor;
    /**
     * Top edge of the scan line in canvas pixels; it moves down 5 px on each live frame and wraps
     * back to frame.top.
     */
    private int scanLineTop;
    private int frameBottom;
    /**
     * Length of each corner mark arm, 15 dp converted to pixels: at density 3 this is 45 px.
     */
    private int cornerLength;

    /**
     * Points added since the last live draw; onDraw replaces this with a fresh set, under this
     * view's lock, each time it takes them.
     */
    private Collection<ResultPoint> possibleResultPoints;
    /**
     * Points drawn full size in the previous live frame, drawn again smaller for one more frame;
     * null when that frame had none.
     */
    private Collection<ResultPoint> fadingResultPoints;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Initialize these once for performance rather than calling them every time in onDraw().
        density = context.getResources().getDisplayMetrics().density;
        cornerLength = (int) (15 * density);
        paint = new Paint();
        Resources resources = getResources();
        maskColor = resources.getColor(R.color.viewfinder_mask);
        resultColor = resources.getColor(R.color.result_view);
        pointColor = resources.getColor(R.color.possible_result_points);
        possibleResultPoints = new HashSet<>(5);
    }

    @Override
    public void onDraw(Canvas canvas) {
        Rect frame = CameraManager.get().getFramingRect();
        // Without a framing rect there is nothing to draw over, and no redraw is scheduled from
        // here.
        if (frame == null) {
            return;
        }

        if (!rectInitialized) {
            rectInitialized = true;
            scanLineTop = frame.top;
            frameBottom = frame.bottom;
        }

        int width = canvas.getWidth();
        int height = canvas.getHeight();

        // Draw the exterior (i.e. outside the framing rect) darkened
        paint.setColor(resultBitmap != null ? resultColor : maskColor);
        // The four rects surround the frame; the right and bottom ones start one pixel past
        // frame.right and frame.bottom, so that edge row and column stay unmasked.
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);
        canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, paint);
        canvas.drawRect(0, frame.bottom + 1, width, height, paint);

        if (resultBitmap != null) {
            // Draw the opaque result bitmap over the scanning rectangle
            paint.setAlpha(OPAQUE);
            canvas.drawBitmap(resultBitmap, frame.left, frame.top, paint);
        } else {
            // Draw the four corner marks of the framing rect
            paint.setColor(0xfff7a23a);
            // Each corner is two 5 px thick bars of cornerLength, one horizontal and one vertical,
            // meeting at that corner of the frame.
            canvas.drawRect(frame.left, frame.top, frame.left + cornerLength, frame.top + 5, paint);
            canvas.drawRect(frame.left, frame.top, frame.left + 5, frame.top + cornerLength, paint);

            canvas.drawRect(frame.right - cornerLength, frame.top, frame.right, frame.top + 5,
                    paint);
            canvas.drawRect(frame.right - 5, frame.top, frame.right, frame.top + cornerLength, paint);

            canvas.drawRect(frame.left, frame.bottom - 5, frame.left + cornerLength, frame.bottom,
                    paint);
            canvas.drawRect(frame.left, frame.bottom - cornerLength, frame.left + 5, frame.bottom,
                    paint);
            canvas.drawRect(frame.right - cornerLength, frame.bottom - 5, frame.right, frame.bottom,
                    paint);
            canvas.drawRect(frame.right - 5, frame.bottom - cornerLength, frame.right, frame.bottom,
                    paint);

            // Move the scan line down and draw it, wrapping back to the top
            scanLineTop += 5;
            // Example: with frame top 100 and bottom 400 the line steps through 105, 110 and so
            // on, and on reaching 400 goes back to 100, one sweep every 60 frames.
            if (scanLineTop >= frame.bottom) {
                scanLineTop = frame.top;
            }
            Rect scanLineRect = new Rect();
            scanLineRect.left = frame.left;
            scanLineRect.right = frame.right;
            scanLineRect.top = scanLineTop;
            // The line bitmap is scaled into a rect as wide as the frame and 18 px high.
            scanLineRect.bottom = scanLineTop + 18;
            canvas.drawBitmap(
                    ((BitmapDrawable) (getResources().getDrawable(R.drawable.qrcode_scan_line)))
                            .getBitmap(), null, scanLineRect, paint);

            paint.setColor(Color.WHITE);
            paint.setTextSize(16 * density);
            // setAlpha after setColor lowers the white to about a quarter opacity for the hint
            // text.
            paint.setAlpha(0x40);
            paint.setTypeface(Typeface.create("System", Typeface.BOLD));
            String scan1 = getResources().getString(R.string.scan_text_1);
            // Each line is centred across the canvas width; the first baseline is 30 dp below the
            // frame and the second 20 dp lower, so at density 2 they sit 60 px and 100 px below
            // frame.bottom.
            canvas.drawText(scan1, (width - paint.measureText(scan1)) / 2, frame.bottom + 30
                    * density, paint);
            String scan2 = getResources().getString(R.string.scan_text_2);
            canvas.drawText(scan2, (width - paint.measureText(scan2)) / 2, frame.bottom + 30
                    * density + 20 * density, paint);

            // Local copies let the fields be replaced below while these sets are still being
            // drawn.
            Collection<ResultPoint> currentPossible = possibleResultPoints;
            Collection<ResultPoint> currentLast = fadingResultPoints;
            if (currentPossible.isEmpty()) {
                fadingResultPoints = null;
            } else {
                synchronized (this) {
                    // Swapping in a new set under the same lock that addPossibleResultPoint takes
                    // sends later points to the next frame's set rather than the one iterated
                    // here.
                    possibleResultPoints = new HashSet<>(5);
                }
                fadingResultPoints = currentPossible;
                paint.setAlpha(OPAQUE);
                paint.setColor(pointColor);
                for (ResultPoint point : currentPossible) {
                    // Point coordinates are offset by the frame's top-left corner before drawing.
                    canvas.drawCircle(frame.left + point.getX(), frame.top + point.getY(), 6f, paint);
                }
            }
            if (currentLast != null) {
                paint.setAlpha(127);
                paint.setColor(pointColor);
                for (ResultPoint point : currentLast) {
                    canvas.drawCircle(frame.left + point.getX(), frame.top + point.getY(), 3f, paint);
                }
            }

            // Only the frame rect is invalidated, about every 10 ms, which drives the scan line
            // and point animation; the loop stops once a result bitmap is set, because that branch
            // schedules nothing.
            postInvalidateDelayed(10L, frame.left, frame.top, frame.right, frame.bottom);

        }
    }

    /**
     * Clears the still image so the next draw returns to the live overlay, which restarts the
     * delayed redraws.
     */
    public void drawViewfinder() {
        resultBitmap = null;
        invalidate();
    }

    /**
     * Draw a bitmap instead of the live scanning display.
     *
     * @param barcode An image of the decoded barcode.
     */
    public void drawResultBitmap(Bitmap barcode) {
        // Any non-null bitmap sends onDraw into the still-image branch, which also stops the
        // delayed redraws.
        resultBitmap = barcode;
        invalidate();
    }

    /**
     * Synchronized on the view, pairing with the set swap in onDraw, so each point lands either in
     * the set about to be drawn or in the next one.
     */
    public synchronized void addPossibleResultPoint(ResultPoint point) {
        possibleResultPoints.add(point);
    }

}
