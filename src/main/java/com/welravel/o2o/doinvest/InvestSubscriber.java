package com.welravel.o2o.doinvest;

import android.content.Intent;

import com.welravel.o2o.event.action.ScanLoanEvent;
import com.welravel.o2o.framework.bus.EventListener;
import com.welravel.o2o.loandetailofinvest.LoanDetailOfInvestActivity;
import com.welravel.o2o.message.event.Event;

/** The route of the invest screen: a loan asked for from its own detail screen is invested in, with the detail's ids (its customer id as the invest screen's customer key). */
public class InvestSubscriber extends EventListener<Event> {
    @Override
    public void handleEvent(Event event) {
        if (event instanceof ScanLoanEvent && event.activity instanceof LoanDetailOfInvestActivity) {
            Intent intent = new Intent(event.activity, InvestActivity.class);
            intent.putExtras(event.activity.getIntent());
            intent.putExtra("IntentKeyOfLoanId", ((ScanLoanEvent) event).loanId);
            intent.putExtra("INTENT_KEY_CUSTOMERND", event.activity.getIntent().getStringExtra("INTENT_KEY_CUSTOMER_ID"));
            intent.putExtra("INTENT_KEY_FROMDETAIL", true);
            event.activity.startActivity(intent);
        }
    }
}
