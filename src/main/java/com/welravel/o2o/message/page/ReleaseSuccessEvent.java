package com.welravel.o2o.message.page;

import android.app.Activity;

/** A transfer was released (action 1) or cancelled (0): its title and amount. */
public class ReleaseSuccessEvent extends com.welravel.o2o.event.page.Event {
    public final int action;
    public final String title;
    public final String amount;

    public ReleaseSuccessEvent(Activity activity, int action, String title, String amount) {
        super(activity);
        this.action = action;
        this.title = title;
        this.amount = amount;
    }
}
