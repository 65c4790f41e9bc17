package com.welravel.o2o.event.action;

import android.app.Activity;

/** Asks for the scanner, for the result code. */
public class StartScanRequest extends com.welravel.o2o.event.page.Event {
    public final int requestCode;

    public StartScanRequest(Activity activity, int requestCode) {
        super(activity);
        this.requestCode = requestCode;
    }
}
