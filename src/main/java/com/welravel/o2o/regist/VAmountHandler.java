package com.welravel.o2o.regist;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.welravel.o2o.framework.bus.EventBus;
import com.welravel.o2o.message.ui.BindResultEvent;
import com.welravel.o2o.user.UserManager;

/**
 * The micro-amount screen's answers: 1 a failure's message, 2 the check passed (the action of the success screen).
 * A passed check counts the card as bound, as the quick-pay bind does; a first card's success (action 2) goes on
 * to the pay password.
 */
class VAmountHandler extends Handler {
    private final RegVAmountActivity host;

    VAmountHandler(RegVAmountActivity host) {
        super(Looper.getMainLooper());
        this.host = host;
    }

    @Override
    public void handleMessage(Message msg) {
        host.progressBar.setVisibility(View.GONE);
        if (msg.what == 1) {
            host.alertCancelableMsg((String) msg.obj);
        } else if (msg.what == 2) {
            boolean firstCard = UserManager.getInstance().getAuthLevel() < 3;
            UserManager.getInstance().setAuthLevel(3);
            EventBus.getInstance().post(new BindResultEvent(host, firstCard ? 2 : (Integer) msg.obj));
            host.finishActivityAndNotSetResult();
        }
    }
}
