/*
 * Countdown for the password reset screen: on each tick it keeps the code button disabled and
 * shows the remaining seconds, and at the end it re-enables the button with a retry label.
 */
package com.veltabex.minshengok.user.activity;

import android.os.CountDownTimer;

class ResetCountDownTimer extends CountDownTimer {
    final ResetLoginPsdActivity activity;

    public ResetCountDownTimer(ResetLoginPsdActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.btnResetpsdIdentifying.setText("重新验证");
        activity.btnResetpsdIdentifying.setEnabled(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.btnResetpsdIdentifying.setEnabled(false);
        // Whole seconds come from integer division, so 4999 ms left shows as 4 followed by the
        // seconds suffix.
        activity.btnResetpsdIdentifying.setText(millisUntilFinished / 1000 + "秒");
    }
}
