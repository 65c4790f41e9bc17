/*
 * Opens the micro-amount verification screen for an OpenVerifyEvent. The event's action, modify
 * flag, bank name and card number are copied into the intent.
 */
package com.welravel.o2o.regist;

import android.content.Intent;

import com.welravel.o2o.event.page.Event;
import com.welravel.o2o.event.route.OpenVerifyEvent;
import com.welravel.o2o.framework.bus.EventListener;

/** The route of the micro-amount check: opens it for an OpenVerifyEvent. */
public class VAmountJumpListener extends EventListener<Event> {
    @Override
    public void handleEvent(Event event) {
        // Events of other types pass through untouched.
        if (event instanceof OpenVerifyEvent) {
            OpenVerifyEvent e = (OpenVerifyEvent) event;
            Intent intent = new Intent(e.activity, RegVAmountActivity.class);
            intent.putExtra("action", e.action);
            intent.putExtra("byModify", e.byModify);
            intent.putExtra("bankName", e.bankName);
            intent.putExtra("cardNo", e.cardNo);
            e.activity.startActivity(intent);
        }
    }
}
