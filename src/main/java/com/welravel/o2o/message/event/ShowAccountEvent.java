package com.welravel.o2o.message.event;

import android.app.Activity;

/** Asks for the account tab (mine) of the main tabs, reloaded. */
public class ShowAccountEvent extends com.welravel.o2o.event.page.Event {
    public ShowAccountEvent(Activity activity) {
        super(activity);
    }
}
