/*
 * Countdown that keeps the registration screen's SMS button disabled and shows the remaining
 * seconds, then re-enables the button with a retry label when time runs out.
 */
package com.veltabex.minshengok.user.activity;

import android.os.CountDownTimer;

class RegisterCountDownTimer extends CountDownTimer {
    final RegisterActivity activity;

    public RegisterCountDownTimer(RegisterActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.btnRegisterGetsms.setText("重新验证");
        activity.btnRegisterGetsms.setEnabled(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.btnRegisterGetsms.setEnabled(false);
        // Integer division truncates, so 59500 ms left shows as 59 followed by the seconds suffix.
        activity.btnRegisterGetsms.setText(millisUntilFinished / 1000 + "秒");
    }
}
