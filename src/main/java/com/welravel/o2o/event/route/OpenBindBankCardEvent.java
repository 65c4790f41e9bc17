package com.welravel.o2o.event.route;

import android.app.Activity;

import com.welravel.o2o.model.VerifyInfo;

/** Asks for binding (or changing) the bank card by quick pay. */
public class OpenBindBankCardEvent extends com.welravel.o2o.event.page.Event {
    public final VerifyInfo verifyInfo;

    public OpenBindBankCardEvent(Activity activity, VerifyInfo verifyInfo) {
        super(activity);
        this.verifyInfo = verifyInfo;
    }
}
