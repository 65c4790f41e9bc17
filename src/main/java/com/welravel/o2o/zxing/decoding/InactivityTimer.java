/*
 * Finishes the given activity five minutes (300,000 ms) after the last call to onActivity. The
 * constructor starts the countdown, each onActivity call removes the pending finish and posts it
 * again, and shutdown cancels it. All posting goes through the main looper.
 */
package com.welravel.o2o.zxing.decoding;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/** Closes the scanner after five minutes without a scan. */
public final class InactivityTimer {
    private static final long DELAY = 5 * 60 * 1000L;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable finisher;

    public InactivityTimer(final Activity activity) {
        finisher = new Runnable() {
            public void run() {
                activity.finish();
            }
        };
        onActivity();
    }

    public void onActivity() {
        handler.removeCallbacks(finisher);
        handler.postDelayed(finisher, DELAY);
    }

    public void shutdown() {
        handler.removeCallbacks(finisher);
    }
}
