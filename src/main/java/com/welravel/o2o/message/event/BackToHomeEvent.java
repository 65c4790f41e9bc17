package com.welravel.o2o.message.event;

import android.app.Activity;

import com.welravel.o2o.event.action.ActionEvent;

/** Asks for the main tabs' first tab (home): whether it loads again and whether the screens above close. */
public class BackToHomeEvent extends ActionEvent {
    public BackToHomeEvent(Activity activity, boolean forceLoad, boolean clearTop) {
        super(TAB_INVEST, activity, forceLoad, clearTop);
    }
}
