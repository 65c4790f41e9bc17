package com.welravel.o2o.mytransfer;

import com.welravel.o2o.framework.event.EventListener;
import com.welravel.o2o.message.http.TransferListResponse;

/** Hands the TransferListResponse of its list's type to its MyTransLoanListFragment (the three tabs ask at once). */
class ListResultListener extends EventListener<TransferListResponse> {
    private final MyTransLoanListFragment host;

    ListResultListener(MyTransLoanListFragment host) {
        this.host = host;
    }

    @Override
    public void onEvent(TransferListResponse event) {
        if (event.getType() == host.getListType()) {
            host.handleListResult(event);
        }
    }
}
