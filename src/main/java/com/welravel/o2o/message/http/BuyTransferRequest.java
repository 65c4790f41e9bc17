package com.welravel.o2o.message.http;

import com.welravel.o2o.framework.network.ApiRequest;

/** Buys a transfer with the balance. Reply: {@link BuyTransferResponse}. */
public class BuyTransferRequest extends ApiRequest {
    private String productId;
    private double amount;

    public BuyTransferRequest(String productId, double amount) {
        super("/transfer/buyTransLoan", BuyTransferResponse.class);
        this.productId = productId;
        this.amount = amount;
    }
}
