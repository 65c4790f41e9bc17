package com.welravel.o2o.event.page;

import android.app.Activity;

/** Asks for the lottery list. */
public class YaojiangPageEvent extends Event {
    public YaojiangPageEvent(Activity activity) {
        super(activity);
    }
}
