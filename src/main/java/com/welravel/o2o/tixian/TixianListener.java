/*
 * Opens the withdraw screen for an AccountResultPageEvent, copying the bank name, card number and
 * amount from the event's result map into the intent. A missing key gives a null extra, and a null
 * map throws.
 */
package com.welravel.o2o.tixian;

import android.content.Intent;

import com.welravel.o2o.event.action.Event;
import com.welravel.o2o.event.page.AccountResultPageEvent;
import com.welravel.o2o.framework.bus.EventListener;

import java.util.Map;

/** The route of the withdraw screen: opens it for an AccountResultPageEvent with the account's card and balance. */
public class TixianListener extends EventListener<Event> {
    @Override
    public void handleEvent(Event event) {
        if (event instanceof AccountResultPageEvent) {
            Map<String, String> account = ((AccountResultPageEvent) event).result;
            Intent intent = new Intent(event.activity, AccountTiXianActivity.class);
            intent.putExtra("bankName", account.get("bankName"));
            intent.putExtra("cardNo", account.get("cardNo"));
            intent.putExtra("amount", account.get("amount"));
            event.activity.startActivity(intent);
        }
    }
}
