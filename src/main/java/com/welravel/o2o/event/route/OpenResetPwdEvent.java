package com.welravel.o2o.event.route;

import android.app.Activity;

/**
 * Asks for setting a password: without a verify code it asks for the SMS check first (the action of
 * VerifyCodeActivity); with the code it asks for the new password (the action of ModifyPwdActivity).
 */
public class OpenResetPwdEvent extends com.welravel.o2o.event.page.Event {
    public final int action;
    public String verifyCode;
    public String phone;

    public OpenResetPwdEvent(Activity activity, int action) {
        super(activity);
        this.action = action;
    }
}
