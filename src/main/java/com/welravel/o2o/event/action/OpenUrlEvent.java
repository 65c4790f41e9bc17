package com.welravel.o2o.event.action;

import android.app.Activity;

/** Asks for the web screen with the URL and, when given, its title. */
public class OpenUrlEvent extends com.welravel.o2o.event.page.Event {
    public final String url;
    public String title;

    public OpenUrlEvent(Activity activity, String url) {
        super(activity);
        this.url = url;
    }

    public OpenUrlEvent(Activity activity, String url, String title) {
        super(activity);
        this.url = url;
        this.title = title;
    }
}
