package com.welravel.o2o.util;

import android.util.DisplayMetrics;

/** The screen's size. */
public class ScreenUtil {

    /** Width and height in pixels. */
    public static int[] getScreenSize() {
        DisplayMetrics dm = PlatformApplication.getContext().getResources().getDisplayMetrics();
        return new int[] {dm.widthPixels, dm.heightPixels};
    }
}
