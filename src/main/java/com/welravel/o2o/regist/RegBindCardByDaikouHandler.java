/*
 * Handles both kinds of message the binding screen's listeners send. Message 0 comes from
 * Countdown's timer each second and updates the send button from host.countdownSeconds. Message 1
 * carries a failure text in msg.obj and shows it as a cancelable alert.
 */
package com.welravel.o2o.regist;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.welravel.o2o.R;

/** The binding screen's countdown of the SMS code (message 0, a second; 60 s, then the button again) and failures (1). */
class RegBindCardByDaikouHandler extends Handler {
    private final RegBindCardByDaikouActivity host;

    RegBindCardByDaikouHandler(RegBindCardByDaikouActivity host) {
        super(Looper.getMainLooper());
        this.host = host;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0) {
            host.countdownSeconds--;
            // Example: starting from 60, the first tick leaves 59 and shows it. The sixtieth tick
            // reaches 0, cancels the timer, resets the count to 60 and enables the button again.
            if (host.countdownSeconds > 0) {
                host.mViewHolder.getSendCodeButton().setText(host.countdownSeconds + "秒后重发");
            } else if (host.countdownTimer != null) {
                host.countdownTimer.cancel();
                host.countdownTimer = null;
                host.countdownSeconds = 60;
                host.mViewHolder.getSendCodeButton().setEnabled(true);
                host.mViewHolder.getSendCodeButton().setText(R.string.send_code);
            }
        } else if (msg.what == 1) {
            host.alertCancelableMsg((String) msg.obj);
        }
    }
}
