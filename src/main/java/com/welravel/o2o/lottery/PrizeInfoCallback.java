/*
 * Bus route for a single prize. On an OpenPrizeInfoEvent it writes the event's prizeInfo into a
 * Bundle with saveTo and starts PrizeInfoActivity with those extras. Other events are ignored, and
 * no result is awaited.
 */
package com.welravel.o2o.lottery;

import android.content.Intent;
import android.os.Bundle;

import com.welravel.o2o.event.ui.Event;
import com.welravel.o2o.event.ui.OpenPrizeInfoEvent;
import com.welravel.o2o.framework.bus.EventListener;

/** The route of one prize: opens it for an OpenPrizeInfoEvent. */
public class PrizeInfoCallback extends EventListener<Event> {
    @Override
    public void handleEvent(Event event) {
        if (event instanceof OpenPrizeInfoEvent) {
            Bundle extras = new Bundle();
            ((OpenPrizeInfoEvent) event).prizeInfo.saveTo(extras);
            event.activity.startActivity(new Intent(event.activity, PrizeInfoActivity.class).putExtras(extras));
        }
    }
}
