/*
 * Routes navigation events to the My transfer screen: for either of the two accepted event types
 * it starts MyTransferActivity from the event's own activity, and any other event passes without
 * effect.
 */
package com.welravel.o2o.mytransfer;

import android.content.Intent;

import com.welravel.o2o.event.page.MyTransferPageEvent;
import com.welravel.o2o.framework.event.EventListener;
import com.welravel.o2o.message.page.Event;
import com.welravel.o2o.message.page.MyTransferEvent;

/** The route of My transfer: opens it for a MyTransferPageEvent or MyTransferEvent. */
public class MyTransferEventListener extends EventListener<Event> {
    @Override
    public void onEvent(Event event) {
        if (event instanceof MyTransferPageEvent || event instanceof MyTransferEvent) {
            event.activity.startActivity(new Intent(event.activity, MyTransferActivity.class));
        }
    }
}
