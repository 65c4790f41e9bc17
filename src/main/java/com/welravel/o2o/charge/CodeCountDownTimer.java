/*
 * Drives the send-code button during the wait. onTick writes the remaining time, formatted by
 * TimeUtil, onto the button, and onFinish restores the send_code label and re-enables it, all
 * through the host's mViewHolder.
 */
package com.welravel.o2o.charge;

import android.os.CountDownTimer;

import com.welravel.o2o.R;
import com.welravel.o2o.util.TimeUtil;

/** The SMS code button's countdown; at its end the button sends again. */
class CodeCountDownTimer extends CountDownTimer {
    private final ChargeActivity host;

    CodeCountDownTimer(ChargeActivity host, long total, long interval) {
        super(total, interval);
        this.host = host;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        host.mViewHolder.setSendCodeText(TimeUtil.formatTime(millisUntilFinished));
    }

    @Override
    public void onFinish() {
        host.mViewHolder.setSendCodeText(host.getString(R.string.send_code));
        host.mViewHolder.setSendCodeEnabled(true);
    }
}
