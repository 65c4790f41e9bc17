package com.welravel.o2o.event.page;

import android.app.Activity;

/** Asks for the account flow list (all types). */
public class FlowPageEvent extends Event {
    public FlowPageEvent(Activity activity) {
        super(activity);
    }
}
