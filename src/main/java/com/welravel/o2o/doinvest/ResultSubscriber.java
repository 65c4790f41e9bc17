/*
 * Opens InvestSuccessActivity for a TransferSuccessEvent, passing the loan name, the amount and
 * the activity status as extras; other events are ignored.
 */
package com.welravel.o2o.doinvest;

import android.content.Intent;

import com.welravel.o2o.framework.bus.EventListener;
import com.welravel.o2o.message.event.Event;
import com.welravel.o2o.message.event.TransferSuccessEvent;

/** The route of the invest result: opens it for a TransferSuccessEvent. */
public class ResultSubscriber extends EventListener<Event> {
    @Override
    public void handleEvent(Event event) {
        if (event instanceof TransferSuccessEvent) {
            TransferSuccessEvent e = (TransferSuccessEvent) event;
            Intent intent = new Intent(e.activity, InvestSuccessActivity.class);
            intent.putExtra("IntentKeyOfLoanName", e.loanName);
            intent.putExtra("IntentKeyOfInvestNum", e.amount);
            // The status is passed through as is; InvestSuccessViewHolder.showResult shows its
            // lottery link only when given 1.
            intent.putExtra("IntentKeyOfActivityStatus", e.activityStatus);
            e.activity.startActivity(intent);
        }
    }
}
