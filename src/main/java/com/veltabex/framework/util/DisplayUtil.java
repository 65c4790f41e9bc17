/*
 * Reads screen metrics from the window manager's default display. getScreenWidth measures afresh
 * on each call, while getRealMetrics fills one shared DisplayMetrics on first use and returns that
 * same object afterwards.
 */
package com.veltabex.framework.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class DisplayUtil {
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
       
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }
    
    /**
     * Filled on the first getRealMetrics call and kept for the process; later calls ignore their
     * Context, and a caller that mutates the returned object changes it for everyone.
     */
    private static DisplayMetrics cachedMetrics = null;
    
    @SuppressLint("NewApi")
    public static DisplayMetrics getRealMetrics(Context context) {
        if (cachedMetrics != null) {
            return cachedMetrics;
        }
        cachedMetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        // getRealMetrics is missing on older platforms; fall back to getMetrics
        try {
            wm.getDefaultDisplay().getRealMetrics(cachedMetrics);
            return cachedMetrics;
        } catch (Throwable t) {
            wm.getDefaultDisplay().getMetrics(cachedMetrics);
            return cachedMetrics;
        }
    }
}
