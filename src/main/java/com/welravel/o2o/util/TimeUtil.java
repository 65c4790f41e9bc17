package com.welravel.o2o.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Times as the screens show them. */
public class TimeUtil {

    /** Now, e.g. "2024-05-01 12:30:00" (a list's last refresh). */
    public static String getCurrentTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /** A countdown in whole seconds, e.g. 60000 ms as "60秒". */
    public static String formatTime(long millis) {
        return (millis / 1000) + "秒";
    }
}
