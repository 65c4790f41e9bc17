package com.welravel.o2o.regist;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.welravel.o2o.framework.bus.EventBus;
import com.welravel.o2o.message.ui.BindResultEvent;

/** The micro-amount screen's answers: 1 a failure's message, 2 the check passed (the action of the success screen). */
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
            EventBus.getInstance().post(new BindResultEvent(host, (Integer) msg.obj));
            host.finishActivityAndNotSetResult();
        }
    }
}
