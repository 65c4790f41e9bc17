/*
 * Opens ChargeResultActivity for a ChargeSuccessEvent, passing the new balance and whether to
 * offer the invest link as extras; other events are ignored.
 */
package com.welravel.o2o.charge;

import android.content.Intent;

import com.welravel.o2o.framework.bus.EventListener;
import com.welravel.o2o.message.event.ChargeSuccessEvent;
import com.welravel.o2o.message.event.Event;

/** The route of the charge result: opens it for a ChargeSuccessEvent. */
public class ResultSubscriber extends EventListener<Event> {
    @Override
    public void handleEvent(Event event) {
        if (event instanceof ChargeSuccessEvent) {
            ChargeSuccessEvent e = (ChargeSuccessEvent) event;
            Intent intent = new Intent(e.activity, ChargeResultActivity.class);
            intent.putExtra("INTENT_KEY_YUE", e.balance);
            // The extras are keyed INTENT_KEY_YUE and INTENT_KEY_SHOW_GOTO_INVEST; renaming a key
            // drops that value for its reader.
            intent.putExtra("INTENT_KEY_SHOW_GOTO_INVEST", e.showGotoInvest);
            e.activity.startActivity(intent);
        }
    }
}
