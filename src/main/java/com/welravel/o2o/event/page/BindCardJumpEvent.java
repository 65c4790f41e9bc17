package com.welravel.o2o.event.page;

import android.app.Activity;

/** Asks for binding a bank card by withholding: the action (0 registration, 1 my account) and whether it modifies the bound card. */
public class BindCardJumpEvent extends Event {
    public final int action;
    public final boolean byModify;

    public BindCardJumpEvent(Activity activity, int action, boolean byModify) {
        super(activity);
        this.action = action;
        this.byModify = byModify;
    }
}
