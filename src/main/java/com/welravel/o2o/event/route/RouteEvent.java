package com.welravel.o2o.event.route;

import android.app.Activity;

/**
 * A navigation event: the screen that posts it asks for another screen (or a tab). The route
 * listeners of the screens take it from the bus and start the screen from the posting activity.
 */
public abstract class RouteEvent {
    public final Activity activity;

    public RouteEvent(Activity activity) {
        this.activity = activity;
    }

    public RouteEvent() {
        this(null);
    }
}
