/*
 * Opens AgreementListActivity when a LoanDetailEvent arrives, copying the loan id and the event's
 * transfer fields into the Intent: whether to append the transfer deal and rule, the transfer id
 * and the invest id. Other events are ignored.
 */
package com.welravel.o2o.agreement;

import android.content.Intent;

import com.welravel.o2o.event.ui.Event;
import com.welravel.o2o.framework.event.EventListener;
import com.welravel.o2o.message.event.LoanDetailEvent;

/** The route of a loan's agreements: opens them for a LoanDetailEvent, with its transfer entries. */
public class AgreementListEntryListener extends EventListener<Event> {
    @Override
    public void onEvent(Event event) {
        if (event instanceof LoanDetailEvent) {
            LoanDetailEvent e = (LoanDetailEvent) event;
            Intent intent = new Intent(e.activity, AgreementListActivity.class);
            // Each key here is the contract with the list screen, so renaming one silently drops
            // that value for its reader.
            intent.putExtra("IntentKeyOfLoanId", e.loanId);
            intent.putExtra("KEY_APPEND_INDIVIDUALTRANSFERDEAL", e.appendTransferDeal);
            intent.putExtra("KEY_TRANSFER_ID", e.transferId);
            intent.putExtra("KEY_INVEST_ID", e.investId);
            intent.putExtra("KEY_APPEND_INDIVIDUALTRANSFERRULE", e.appendTransferRule);
            e.activity.startActivity(intent);
        }
    }
}
