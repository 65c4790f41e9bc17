package com.welravel.o2o.mytransfer;

import com.welravel.o2o.framework.event.EventListener;
import com.welravel.o2o.message.http.TransferListResponse;

/** Hands the TransferListResponse to its MyTransLoanListFragment. */
class ListResultListener extends EventListener<TransferListResponse> {
    private final MyTransLoanListFragment host;

    ListResultListener(MyTransLoanListFragment host) {
        this.host = host;
    }

    @Override
    public void onEvent(TransferListResponse event) {
        host.handleListResult(event);
    }
}
