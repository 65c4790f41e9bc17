/*
 * Like MyInvestEvent, a navigation event holding only its source activity.
 */
package com.welravel.o2o.message.page;

import android.app.Activity;

/** Asks for My transfer. */
public class MyTransferEvent extends com.welravel.o2o.event.page.Event {
    public MyTransferEvent(Activity activity) {
        super(activity);
    }
}
