/*
 * A navigation event carrying nothing but the activity it is raised from.
 */
package com.welravel.o2o.message.page;

import android.app.Activity;

/** Asks for My invest. */
public class MyInvestEvent extends com.welravel.o2o.event.page.Event {
    public MyInvestEvent(Activity activity) {
        super(activity);
    }
}
