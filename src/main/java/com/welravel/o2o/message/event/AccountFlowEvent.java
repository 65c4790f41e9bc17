package com.welravel.o2o.message.event;

import android.app.Activity;

import com.welravel.o2o.accountflow.FlowType;

/** Asks for the account flow of a type. */
public class AccountFlowEvent extends com.welravel.o2o.event.page.Event {
    public final FlowType type;

    public AccountFlowEvent(Activity activity, FlowType type) {
        super(activity);
        this.type = type;
    }
}
