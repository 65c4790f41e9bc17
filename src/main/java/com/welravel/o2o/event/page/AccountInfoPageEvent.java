package com.welravel.o2o.event.page;

import android.app.Activity;

/** Asks for the account info screen. */
public class AccountInfoPageEvent extends Event {
    public AccountInfoPageEvent(Activity activity) {
        super(activity);
    }
}
