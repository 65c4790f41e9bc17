/*
 * Carries what the micro-amount check of the bound card needs: the posting activity, an action
 * code, whether it runs by modify, and the card's bank name and number.
 */
package com.welravel.o2o.event.route;

import android.app.Activity;

/** Asks for the micro-amount check of the bound card. */
public class OpenVerifyEvent extends com.welravel.o2o.event.page.Event {
    public final int action;
    public final boolean byModify;
    public final String bankName;
    public final String cardNo;

    public OpenVerifyEvent(Activity activity, int action, boolean byModify, String bankName, String cardNo) {
        super(activity);
        this.action = action;
        this.byModify = byModify;
        this.bankName = bankName;
        this.cardNo = cardNo;
    }
}
