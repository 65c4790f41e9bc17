package com.welravel.o2o.accountinfo;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.welravel.o2o.event.route.OpenResetPwdEvent;
import com.welravel.o2o.framework.event.EventBus;
import com.welravel.o2o.user.UserManager;

/**
 * The SMS check on the screen: 0 a second of the code's countdown (60 s, then the button again),
 * 2 a failure's message, 3 the code checked: on to the new password (action 3, the pay password,
 * sets it as action 2).
 */
class VerifyCodeHandler extends Handler {
    private final VerifyCodeActivity host;

    VerifyCodeHandler(VerifyCodeActivity host) {
        super(Looper.getMainLooper());
        this.host = host;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0) {
            host.countdown--;
            if (host.countdown > 0) {
                host.verifyCodeButton.setText(host.countdown + "秒后重发");
            } else if (host.timer != null) {
                host.timer.cancel();
                host.timer = null;
                host.countdown = 60;
                host.verifyCodeButton.setEnabled(true);
                host.verifyCodeButton.setText("获取验证码");
            }
            return;
        }
        host.progressBar.setVisibility(View.GONE);
        if (msg.what == 2) {
            host.alertCancelableMsg((String) msg.obj);
        } else if (msg.what == 3) {
            OpenResetPwdEvent event = new OpenResetPwdEvent(host, host.actionType == 3 ? 2 : host.actionType);
            event.verifyCode = host.verifyCode;
            event.phone = UserManager.getInstance().getMobile();
            EventBus.getInstance().post(event);
        }
    }
}
