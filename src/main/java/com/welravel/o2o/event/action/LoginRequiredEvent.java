package com.welravel.o2o.event.action;

import android.app.Activity;

/** Asks for a tab that only a signed-in user may open. */
public class LoginRequiredEvent extends ActionEvent {
    public LoginRequiredEvent(int tabIndex, Activity activity, boolean forceLoad, boolean clearTop) {
        super(tabIndex, activity, forceLoad, clearTop);
    }
}
