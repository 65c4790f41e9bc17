package com.welravel.o2o.event.page;

import android.app.Activity;

import java.util.Map;

/** Asks for the withdraw screen with the account (bankName, cardNo, amount). */
public class AccountResultPageEvent extends Event {
    public final Map<String, String> result;

    public AccountResultPageEvent(Activity activity, Map<String, String> result) {
        super(activity);
        this.result = result;
    }
}
