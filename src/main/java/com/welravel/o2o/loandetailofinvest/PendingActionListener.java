package com.welravel.o2o.loandetailofinvest;

import android.content.Intent;

import com.welravel.o2o.event.action.ScanLoanEvent;
import com.welravel.o2o.framework.event.EventListener;
import com.welravel.o2o.net.event.Event;
import com.welravel.o2o.net.event.LoginIntentFactory;
import com.welravel.o2o.zxing.ZxingActivity;

/** The route of the loan detail (a loan asked for from another screen than itself and the scanner, whose caller opens it) and of the sign-in (a login asked for, answered to the screen's request code). */
public class PendingActionListener extends EventListener<Event> {
    @Override
    public void onEvent(Event event) {
        if (event instanceof ScanLoanEvent && !(event.activity instanceof LoanDetailOfInvestActivity)
                && !(event.activity instanceof ZxingActivity)) {
            Intent intent = new Intent(event.activity, LoanDetailOfInvestActivity.class);
            intent.putExtra("IntentKeyOfLoanId", ((ScanLoanEvent) event).loanId);
            intent.putExtra("INTENT_KEY_CODE_ID", ((ScanLoanEvent) event).codeId);
            event.activity.startActivity(intent);
        } else if (event instanceof LoginIntentFactory.LoginEvent) {
            LoginIntentFactory.LoginEvent e = (LoginIntentFactory.LoginEvent) event;
            e.activity.startActivityForResult(e.getIntent(), e.requestCode);
        }
    }
}
