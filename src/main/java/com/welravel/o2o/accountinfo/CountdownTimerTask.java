package com.welravel.o2o.accountinfo;

import java.util.TimerTask;

/** A second of the SMS code's countdown, handed to the screen's handler (message 0). */
class CountdownTimerTask extends TimerTask {
    private final VerifyCodeActivity host;

    CountdownTimerTask(VerifyCodeActivity host) {
        this.host = host;
    }

    @Override
    public void run() {
        host.handler.sendEmptyMessage(0);
    }
}
