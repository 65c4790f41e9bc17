/*
 * Bus route for a prize list. On an OpenPrizeListEvent it starts PrizeListActivity and passes the
 * event's loanId under INTENT_KEY_OF_LOANID, which must match the key the list screen reads. Other
 * events are ignored.
 */
package com.welravel.o2o.lottery;

import android.content.Intent;

import com.welravel.o2o.event.ui.Event;
import com.welravel.o2o.event.ui.OpenPrizeListEvent;
import com.welravel.o2o.framework.bus.EventListener;

/** The route of a lottery's prizes: opens them for an OpenPrizeListEvent. */
public class PrizeListOpenCallback extends EventListener<Event> {
    @Override
    public void handleEvent(Event event) {
        if (event instanceof OpenPrizeListEvent) {
            Intent intent = new Intent(event.activity, PrizeListActivity.class);
            intent.putExtra("INTENT_KEY_OF_LOANID", ((OpenPrizeListEvent) event).loanId);
            event.activity.startActivity(intent);
        }
    }
}
