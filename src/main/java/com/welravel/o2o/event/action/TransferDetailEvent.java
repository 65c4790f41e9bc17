package com.welravel.o2o.event.action;

import android.app.Activity;

/** Asks for buying a transfer: its id. */
public class TransferDetailEvent extends com.welravel.o2o.event.page.Event {
    public final String transferId;

    public TransferDetailEvent(Activity activity, String transferId) {
        super(activity);
        this.transferId = transferId;
    }
}
