package com.welravel.o2o.message.http;

import com.welravel.o2o.framework.network.ApiRequest;

/** Asks for a transfer of the market (its title, copies and price). Reply: {@link TransferDetailResponse}. */
public class TransferDetailRequest extends ApiRequest {
    private String transferId;

    public TransferDetailRequest(String transferId) {
        super("/transfer/detail", TransferDetailResponse.class);
        this.transferId = transferId;
    }
}
