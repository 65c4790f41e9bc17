/*
 * A navigation event, under the page package's Event base, that names one agreement by its id.
 */
package com.welravel.o2o.event.ui;

import android.app.Activity;

/** Asks for one agreement. */
public class OpenAgreementEvent extends com.welravel.o2o.event.page.Event {
    public final long agreementId;

    public OpenAgreementEvent(Activity activity, long agreementId) {
        super(activity);
        this.agreementId = agreementId;
    }
}
