/*
 * Decodes camera preview frames one at a time on the main looper. The constructor configures a
 * MultiFormatReader and requests a single frame. onPreviewFrame decodes only the framing rectangle
 * and then either hands the result to the scanner activity or requests the next frame. At most one
 * frame request is outstanding, and the chain ends at the first decoded code or when quit clears
 * the running flag. A hint also routes possible result points to the viewfinder for drawing.
 */
package com.welravel.o2o.zxing.decoding;

import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.veltabex.minshengok.codescan.view.ViewfinderResultPointCallback;
import com.welravel.o2o.zxing.ZxingActivity;
import com.veltabex.minshengok.codescan.camera.CameraManager;

import java.util.Hashtable;
import java.util.Vector;

/** Decodes the camera's preview frames within the framing rectangle until a code is found, which goes to the scanner. */
public final class CaptureHandler extends Handler implements Camera.PreviewCallback {
    private final ZxingActivity activity;
    private final MultiFormatReader reader = new MultiFormatReader();
    /**
     * Set false by a successful decode or by quit. Once false, any frame that still arrives is
     * dropped and no new one is requested, so a code is handed over only once.
     */
    private boolean running = true;

    public CaptureHandler(ZxingActivity activity, Vector<BarcodeFormat> formats, String characterSet) {
        super(Looper.getMainLooper());
        this.activity = activity;
        Vector<BarcodeFormat> all = formats;
        // A null or empty format list falls back to the one-dimensional, QR and Data Matrix sets
        // combined.
        if (all == null || all.isEmpty()) {
            all = new Vector<BarcodeFormat>();
            all.addAll(DecodeFormats.ONE_D_FORMATS);
            all.addAll(DecodeFormats.QR_CODE_FORMATS);
            all.addAll(DecodeFormats.DATA_MATRIX_FORMATS);
        }
        Hashtable<DecodeHintType, Object> hints = new Hashtable<DecodeHintType, Object>();
        hints.put(DecodeHintType.POSSIBLE_FORMATS, all);
        // With no character set the hint is left out, and the reader uses its own default.
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, new ViewfinderResultPointCallback(activity.getViewfinderView()));
        reader.setHints(hints);
        // Requests the first frame; every later request comes from onPreviewFrame.
        CameraManager.get().requestPreviewFrame(this);
        activity.drawViewfinder();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (!running) {
            return;
        }
        Camera.Size size = CameraManager.get().getPreviewSize();
        Rect rect = CameraManager.get().getFramingRect();
        // intersect clips the rectangle in place to the preview size, so the luminance source
        // never reads past the frame's bounds.
        rect.intersect(0, 0, size.width, size.height);
        Result result = null;
        try {
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(new PlanarYUVLuminanceSource(data, size.width,
                    size.height, rect.left, rect.top, rect.width(), rect.height(), false))));
        } catch (Exception e) {
            // A frame with no code throws. reset clears the reader's state before the next frame
            // is tried.
            reader.reset();
        }
        if (result != null) {
            running = false;
            activity.handleDecode(result, null);
        } else {
            CameraManager.get().requestPreviewFrame(this);
        }
    }

    public void quit() {
        running = false;
        // Passing null removes every pending message and callback for this handler.
        removeCallbacksAndMessages(null);
    }
}
