package com.welravel.o2o.regist;

import android.os.Handler;

import java.util.Timer;
import java.util.TimerTask;

/** The SMS code's countdown of the binding screens: a second each, as message 0 to the screen's handler. */
final class Countdown {
    private Countdown() {
    }

    static Timer start(final Handler handler) {
        Timer timer = new Timer();
        timer.scheduleAtFixedRate(new TimerTask() {
            public void run() {
                handler.sendEmptyMessage(0);
            }
        }, 1000, 1000);
        return timer;
    }
}
