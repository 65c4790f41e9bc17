package com.welravel.o2o.regist;

import android.content.Intent;

import com.welravel.o2o.event.page.Event;
import com.welravel.o2o.framework.bus.EventListener;
import com.welravel.o2o.message.ui.BindResultEvent;

/** The route of the binding's success screen: opens it for a BindResultEvent, with its action. */
public class RegSuccessJumpListener extends EventListener<Event> {
    @Override
    public void handleEvent(Event event) {
        if (event instanceof BindResultEvent) {
            Intent intent = new Intent(event.activity, RegSuccessActivity.class);
            intent.putExtra("action", ((BindResultEvent) event).action);
            event.activity.startActivity(intent);
        }
    }
}
