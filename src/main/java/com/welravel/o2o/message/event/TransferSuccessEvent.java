package com.welravel.o2o.message.event;

import android.app.Activity;

/** An investment (or a transfer bought) succeeded: the name, amount and activity status of the loan. */
public class TransferSuccessEvent extends com.welravel.o2o.event.page.Event {
    public final String loanName;
    public final double amount;
    public int activityStatus;

    public TransferSuccessEvent(Activity activity, String loanName, double amount, int activityStatus) {
        super(activity);
        this.loanName = loanName;
        this.amount = amount;
        this.activityStatus = activityStatus;
    }

    public TransferSuccessEvent(Activity activity, String loanName, double amount) {
        super(activity);
        this.loanName = loanName;
        this.amount = amount;
    }
}
