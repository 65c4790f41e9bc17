package com.welravel.o2o.accountinfo;

import android.content.Intent;

import com.welravel.o2o.event.route.OpenResetPwdEvent;
import com.welravel.o2o.event.ui.Event;
import com.welravel.o2o.framework.event.EventListener;

/** The route of the SMS check: opens it for an OpenResetPwdEvent without a verify code. */
public class VerifyCodeEntryListener extends EventListener<Event> {
    @Override
    public void onEvent(Event event) {
        if (event instanceof OpenResetPwdEvent && ((OpenResetPwdEvent) event).verifyCode == null) {
            Intent intent = new Intent(event.activity, VerifyCodeActivity.class);
            intent.putExtra("action", ((OpenResetPwdEvent) event).action);
            event.activity.startActivity(intent);
        }
    }
}
