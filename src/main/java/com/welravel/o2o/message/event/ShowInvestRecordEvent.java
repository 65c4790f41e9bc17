package com.welravel.o2o.message.event;

import android.app.Activity;

/** Asks for the investment records (My invest). */
public class ShowInvestRecordEvent extends com.welravel.o2o.event.page.Event {
    public ShowInvestRecordEvent(Activity activity) {
        super(activity);
    }
}
