package cn.soltafen.community.sale.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * The pay password reset's code button counts down once the code is sent.
 */
class PayCountdownHandler extends Handler {
    final RetrievePayPasswordActivity activity;

    PayCountdownHandler(RetrievePayPasswordActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.countdown = CountdownHandler.tick(this, activity.sendCodeButton, activity.countdown);
    }
}
