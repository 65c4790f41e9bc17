package com.welravel.o2o.event.page;

import android.app.Activity;

/** Tells that the registration action is done: back to the main tabs. */
public class ActionDoneEvent extends Event {
    public ActionDoneEvent(Activity activity) {
        super(activity);
    }
}
