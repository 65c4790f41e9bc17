package com.welravel.o2o.message.event;

import android.app.Activity;

/** A charge succeeded: the new balance, and whether to offer investing. */
public class ChargeSuccessEvent extends com.welravel.o2o.event.page.Event {
    public final String balance;
    public final boolean showGotoInvest;

    public ChargeSuccessEvent(Activity activity, String balance, boolean showGotoInvest) {
        super(activity);
        this.balance = balance;
        this.showGotoInvest = showGotoInvest;
    }
}
