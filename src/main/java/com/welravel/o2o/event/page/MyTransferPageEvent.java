/*
 * A navigation event carrying only the posting activity, asking for My transfer.
 */
package com.welravel.o2o.event.page;

import android.app.Activity;

/** Asks for My transfer. */
public class MyTransferPageEvent extends Event {
    public MyTransferPageEvent(Activity activity) {
        super(activity);
    }
}
