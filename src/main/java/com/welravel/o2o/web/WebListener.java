/*
 * Listens on the bus for any Event but acts only on OpenUrlEvent. It starts the web screen from
 * the event's activity, with the url and title passed as extras. Every other event is ignored.
 */
package com.welravel.o2o.web;

import android.content.Intent;

import com.welravel.o2o.event.action.Event;
import com.welravel.o2o.event.action.OpenUrlEvent;
import com.welravel.o2o.framework.bus.EventListener;

/** The route of the web screen: opens it for an OpenUrlEvent. */
public class WebListener extends EventListener<Event> {
    @Override
    public void handleEvent(Event event) {
        if (event instanceof OpenUrlEvent) {
            Intent intent = new Intent(event.activity, WebActivity.class);
            intent.putExtra("URLKey", ((OpenUrlEvent) event).url);
            intent.putExtra("TITLE", ((OpenUrlEvent) event).title);
            event.activity.startActivity(intent);
        }
    }
}
