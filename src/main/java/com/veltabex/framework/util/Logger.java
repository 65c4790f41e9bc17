/*
 * Sends info and error messages to Android's log under tags that start with "msok", but only while
 * the DEBUG flag is true.
 */
package com.veltabex.framework.util;

import android.util.Log;

public class Logger {
    public static boolean DEBUG = false;
    
    public static void logInfo(String msg) {
        if (DEBUG) {
            Log.i("msok", msg);
        }
    }
    
    public static void logError(String msg) {
        if (DEBUG) {
            Log.e("msok", msg);
        }
    }
    
    public static void logInfo(String tag, String msg) {
        if (DEBUG) {
            // The tag is appended to the prefix: tag "Net" logs under "msokNet".
            Log.i("msok" + tag, msg);
        }
    }

    public static void log(String tag, String msg) {
        logInfo(tag, msg);
    }

    public static void debug(String msg) {
        logInfo(msg);
    }
}
