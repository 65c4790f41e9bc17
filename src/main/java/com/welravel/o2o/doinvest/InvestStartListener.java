/*
 * Opens TransferInvestActivity for a TransferDetailEvent, packing an InvestParams into the
 * Intent's extras; other events are ignored.
 */
package com.welravel.o2o.doinvest;

import android.content.Intent;
import android.os.Bundle;

import com.welravel.o2o.event.action.TransferDetailEvent;
import com.welravel.o2o.framework.event.EventListener;
import com.welravel.o2o.message.event.Event;
import com.welravel.o2o.model.InvestParams;

/** The route of buying a transfer: opens it for a TransferDetailEvent. */
public class InvestStartListener extends EventListener<Event> {
    @Override
    public void onEvent(Event event) {
        if (event instanceof TransferDetailEvent) {
            InvestParams params = new InvestParams();
            // The transfer id serves as both the product id and the transfer id. The title stays
            // unset, and TransferInvestViewHolder.bind posts a TransferDetailRequest when its
            // params have no title.
            params.productId = ((TransferDetailEvent) event).transferId;
            params.transferId = params.productId;
            Bundle extras = new Bundle();
            params.saveTo(extras);
            event.activity.startActivity(new Intent(event.activity, TransferInvestActivity.class).putExtras(extras));
        }
    }
}
