package com.welravel.o2o.message.event;

import android.app.Activity;

import com.welravel.o2o.model.ChargeInfo;

/** Asks for the charge screen with the account's charge info; fromInvest when an invest screen asks. */
public class TransferInfoEvent extends com.welravel.o2o.event.page.Event {
    public final ChargeInfo chargeInfo;
    public final boolean fromInvest;

    public TransferInfoEvent(Activity activity, ChargeInfo chargeInfo, boolean fromInvest) {
        super(activity);
        this.chargeInfo = chargeInfo;
        this.fromInvest = fromInvest;
    }
}
