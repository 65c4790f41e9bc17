/*
 * Opens ChargeActivity for a TransferInfoEvent and passes its extras in one Bundle: the charge
 * info when present, written by ChargeInfo.saveTo, and always the fromInvest flag. Other events
 * are ignored.
 */
package com.welravel.o2o.charge;

import android.content.Intent;
import android.os.Bundle;

import com.welravel.o2o.framework.bus.EventListener;
import com.welravel.o2o.message.event.Event;
import com.welravel.o2o.message.event.TransferInfoEvent;

/** The route of the charge screen: opens it for a TransferInfoEvent with its charge info. */
public class InvestSubscriber extends EventListener<Event> {
    @Override
    public void handleEvent(Event event) {
        if (event instanceof TransferInfoEvent) {
            TransferInfoEvent e = (TransferInfoEvent) event;
            Bundle extras = new Bundle();
            // With no charge info the Bundle holds only the flag.
            if (e.chargeInfo != null) {
                e.chargeInfo.saveTo(extras);
            }
            extras.putBoolean("INTENT_KEY_OF_FROM_INVEST", e.fromInvest);
            e.activity.startActivity(new Intent(e.activity, ChargeActivity.class).putExtras(extras));
        }
    }
}
