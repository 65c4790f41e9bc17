package cn.soltafen.community.sale.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * The new card's code button counts down once the bank has sent its code.
 */
class ChargeHandler extends Handler {
    final ChargeBindCardActivity activity;

    ChargeHandler(ChargeBindCardActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.countdown = CountdownHandler.tick(this, activity.submitBindButton, activity.countdown);
    }
}
