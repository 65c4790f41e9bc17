package com.welravel.o2o.accountinfo;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

/** Shows the password reply: 1 a failure's message, 2 success, whose OK (dialog 1) closes the screen. */
class ModifyPwdHandler extends Handler {
    private final ModifyPwdActivity host;

    ModifyPwdHandler(ModifyPwdActivity host) {
        super(Looper.getMainLooper());
        this.host = host;
    }

    @Override
    public void handleMessage(Message msg) {
        host.progressBar.setVisibility(View.GONE);
        if (msg.what == 1) {
            host.alertCancelableMsg((String) msg.obj);
        } else if (msg.what == 2) {
            host.alertUnCancelableMsg((String) msg.obj, 1);
        }
    }
}
