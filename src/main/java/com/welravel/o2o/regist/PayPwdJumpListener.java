package com.welravel.o2o.regist;

import android.content.Intent;

import com.welravel.o2o.event.page.ActionDoneEvent;
import com.welravel.o2o.event.page.Event;
import com.welravel.o2o.framework.bus.EventListener;

/** The route of setting the pay password: opens it when the registration action is done. */
public class PayPwdJumpListener extends EventListener<Event> {
    @Override
    public void handleEvent(Event event) {
        if (event instanceof ActionDoneEvent) {
            event.activity.startActivity(new Intent(event.activity, RegPayPwdActivity.class));
        }
    }
}
