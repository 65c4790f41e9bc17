package com.welravel.o2o.event.page;

import android.app.Activity;

/**
 * A navigation event under the name of this package's screens. The packages' Event bases are one
 * chain under {@link com.welravel.o2o.event.route.RouteEvent}, and every navigation event extends the last of them, so that a
 * listener on any of them takes every navigation event.
 */
public abstract class Event extends com.welravel.o2o.event.action.Event {
    public Event(Activity activity) {
        super(activity);
    }

    public Event() {
        super();
    }
}
