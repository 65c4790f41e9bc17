/*
 * Turns an OpenAgreementEvent into an Intent for AgreementDetailActivity, carrying the agreement
 * id and launched from the event's own activity; any other Event is ignored.
 */
package com.welravel.o2o.agreement;

import android.content.Intent;

import com.welravel.o2o.event.ui.Event;
import com.welravel.o2o.event.ui.OpenAgreementEvent;
import com.welravel.o2o.framework.event.EventListener;

/** The route of one agreement: opens it for an OpenAgreementEvent. */
public class AgreementDetailEntryListener extends EventListener<Event> {
    @Override
    public void onEvent(Event event) {
        if (event instanceof OpenAgreementEvent) {
            Intent intent = new Intent(event.activity, AgreementDetailActivity.class);
            // The value is stored under IntentKeyOfAgreementId, so a change to this key must be
            // mirrored wherever the extra is read.
            intent.putExtra("IntentKeyOfAgreementId", ((OpenAgreementEvent) event).agreementId);
            event.activity.startActivity(intent);
        }
    }
}
