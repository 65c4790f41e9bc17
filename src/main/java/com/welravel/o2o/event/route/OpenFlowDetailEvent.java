package com.welravel.o2o.event.route;

import android.app.Activity;

/** Asks for one record of the account flow. */
public class OpenFlowDetailEvent extends com.welravel.o2o.event.page.Event {
    public final long flowId;

    public OpenFlowDetailEvent(Activity activity, long flowId) {
        super(activity);
        this.flowId = flowId;
    }
}
