/*
 * Turns a ReleaseTransferEvent into a start of ConfirmTransferActivity, putting each of the
 * event's fields into the intent as an extra. Other page events are ignored.
 */
package com.welravel.o2o.mytransfer;

import android.content.Intent;

import com.welravel.o2o.framework.event.EventListener;
import com.welravel.o2o.message.page.Event;
import com.welravel.o2o.message.page.ReleaseTransferEvent;

/** The route of the release confirmation: opens it for a ReleaseTransferEvent, for result code 0. */
public class ConfirmTransferEventListener extends EventListener<Event> {
    @Override
    public void onEvent(Event event) {
        // It listens on the page Event base, so it also receives other navigation events and must
        // filter by type.
        if (event instanceof ReleaseTransferEvent) {
            ReleaseTransferEvent e = (ReleaseTransferEvent) event;
            Intent intent = new Intent(e.activity, ConfirmTransferActivity.class);
            intent.putExtra("buyEachAmount", e.buyEachAmount);
            // Copies and price go under keys ending in Value, unlike their field names, and the
            // reading side must use these keys.
            intent.putExtra("transferCopiesValue", e.transferCopies);
            intent.putExtra("transferPriceValue", e.transferPrice);
            intent.putExtra("prescription", e.prescription);
            intent.putExtra("sellerFees", e.sellerFees);
            intent.putExtra("loanId", e.loanId);
            intent.putExtra("investId", e.investId);
            intent.putExtra("title", e.title);
            // Started for a result with request code 0, so the event's activity gets the outcome
            // in onActivityResult.
            e.activity.startActivityForResult(intent, 0);
        }
    }
}
