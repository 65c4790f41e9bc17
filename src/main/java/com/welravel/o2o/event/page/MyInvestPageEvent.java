/*
 * A navigation event carrying only the posting activity, asking for My invest.
 */
package com.welravel.o2o.event.page;

import android.app.Activity;

/** Asks for My invest. */
public class MyInvestPageEvent extends Event {
    public MyInvestPageEvent(Activity activity) {
        super(activity);
    }
}
