package com.welravel.o2o.event.net;

import com.welravel.o2o.framework.network.ApiRequest;

/** Asks for a page (from 1) of the transfer market. Reply: {@link TransferListEvent}. */
public class TransferListRequest extends ApiRequest {
    private int pageIndex;
    private int pageSize;

    public TransferListRequest(int pageIndex, int pageSize) {
        super("/transfer/list", TransferListEvent.class);
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }
}
