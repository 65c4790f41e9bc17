package com.welravel.o2o.message.http;

import com.welravel.o2o.framework.network.ApiRequest;

/** Asks for a page of the user's transfers of a type: 0 in transfer, 1 transferable, 2 records. Reply: {@link TransferListResponse}. */
public class TransferListRequest extends ApiRequest {
    private int type;
    private int pageIndex;
    private int pageSize;

    public TransferListRequest(int type, int pageIndex, int pageSize) {
        super("/userTransfer/list", TransferListResponse.class);
        this.type = type;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    public int getType() {
        return type;
    }
}
