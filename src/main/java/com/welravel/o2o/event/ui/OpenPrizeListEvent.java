package com.welravel.o2o.event.ui;

import android.app.Activity;

/** Asks for the prizes of a lottery (its loan). */
public class OpenPrizeListEvent extends com.welravel.o2o.event.page.Event {
    public final String loanId;

    public OpenPrizeListEvent(Activity activity, String loanId) {
        super(activity);
        this.loanId = loanId;
    }
}
