package com.welravel.o2o.event.page;

import android.app.Activity;

/** A tag of a list row was clicked. */
public class TagClickEvent extends Event {
    public final String tag;

    public TagClickEvent(Activity activity, String tag) {
        super(activity);
        this.tag = tag;
    }
}
