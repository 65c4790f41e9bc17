package com.welravel.o2o.message.ui;

import android.app.Activity;

/** A card binding by quick pay ended: 2 bound, 4 modified. */
public class BindResultEvent extends com.welravel.o2o.event.page.Event {
    public final int action;

    public BindResultEvent(Activity activity, int action) {
        super(activity);
        this.action = action;
    }
}
