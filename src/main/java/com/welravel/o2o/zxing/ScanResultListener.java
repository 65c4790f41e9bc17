package com.welravel.o2o.zxing;

import android.content.Intent;

import com.welravel.o2o.event.action.Event;
import com.welravel.o2o.event.action.StartScanRequest;
import com.welravel.o2o.framework.bus.EventListener;

/** The route of the scanner: opens it for a StartScanRequest, for its result code. */
public class ScanResultListener extends EventListener<Event> {
    @Override
    public void handleEvent(Event event) {
        if (event instanceof StartScanRequest) {
            StartScanRequest e = (StartScanRequest) event;
            e.activity.startActivityForResult(new Intent(e.activity, ZxingActivity.class), e.requestCode);
        }
    }
}
