/*
 * Carries a scanned recommendation code with the activity it came from, as a page event; the final
 * field keeps the code fixed.
 */
package com.welravel.o2o.event.action;

import android.app.Activity;

/** A recommendation code was scanned. */
public class RecommendEvent extends com.welravel.o2o.event.page.Event {
    public final String recommendCode;

    public RecommendEvent(Activity activity, String recommendCode) {
        super(activity);
        this.recommendCode = recommendCode;
    }
}
