package com.welravel.o2o.zxing;

import android.content.Intent;

import com.welravel.o2o.event.action.Event;
import com.welravel.o2o.event.action.ScanLoanEvent;
import com.welravel.o2o.event.action.StartScanRequest;
import com.welravel.o2o.framework.bus.EventListener;

/**
 * The route of the scanner: opens it for a StartScanRequest, for its result code; a loan that it
 * scans is its result (loanId, codeId, recommendCode), which its caller opens.
 */
public class ScanResultListener extends EventListener<Event> {
    @Override
    public void handleEvent(Event event) {
        if (event instanceof StartScanRequest) {
            StartScanRequest e = (StartScanRequest) event;
            e.activity.startActivityForResult(new Intent(e.activity, ZxingActivity.class), e.requestCode);
        } else if (event instanceof ScanLoanEvent && event.activity instanceof ZxingActivity) {
            ZxingActivity scanner = (ZxingActivity) event.activity;
            scanner.finishActivityAndSetResultOK(new Intent().putExtra("loanId", ((ScanLoanEvent) event).loanId)
                    .putExtra("codeId", ((ScanLoanEvent) event).codeId).putExtra("recommendCode", scanner.recommendCode));
        }
    }
}
