/*
 * Drives the quick-pay screen's resend countdown and its failure alerts, reading and resetting
 * counters that the host activity owns. Message 0 is one tick of the countdown and message 1
 * carries an error string that is shown as a cancelable alert.
 */
package com.welravel.o2o.regist;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.welravel.o2o.R;

/** The quick-pay screen's countdown before paying again (message 0, a second; 60 s) and failures (1). */
class RegBindCardByQuickPayHandler extends Handler {
    private final RegBindCardByQuickPayActivity host;

    RegBindCardByQuickPayHandler(RegBindCardByQuickPayActivity host) {
        // Bound to the main looper, so the button updates below always run on the UI thread.
        super(Looper.getMainLooper());
        this.host = host;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0) {
            host.countdownSeconds--;
            // Example: starting from 60, the first tick shows 59, and the tick that reaches 0
            // stops the timer, restores 60, re-enables the pay button and puts back the send-code
            // label.
            if (host.countdownSeconds > 0) {
                ((android.widget.TextView) host.mViewHolder.getPayButton()).setText(host.countdownSeconds + "秒后重发");
            } else if (host.countdownTimer != null) {
                host.countdownTimer.cancel();
                host.countdownTimer = null;
                host.countdownSeconds = 60;
                ((android.widget.TextView) host.mViewHolder.getPayButton()).setEnabled(true);
                ((android.widget.TextView) host.mViewHolder.getPayButton()).setText(R.string.send_code);
            }
        } else if (msg.what == 1) {
            host.alertCancelableMsg((String) msg.obj);
        }
    }
}
