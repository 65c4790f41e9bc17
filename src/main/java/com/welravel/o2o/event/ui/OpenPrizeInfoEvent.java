/*
 * A navigation event, under the page package's Event base, that carries the whole PrizeInfo of the
 * prize to show.
 */
package com.welravel.o2o.event.ui;

import android.app.Activity;

import com.welravel.o2o.model.PrizeInfo;

/** Asks for one prize. */
public class OpenPrizeInfoEvent extends com.welravel.o2o.event.page.Event {
    public final PrizeInfo prizeInfo;

    public OpenPrizeInfoEvent(Activity activity, PrizeInfo prizeInfo) {
        super(activity);
        this.prizeInfo = prizeInfo;
    }
}
