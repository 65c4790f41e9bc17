/*
 * Reply holding one market transfer as an InvestParams, whose getAmount multiplies price by
 * copies.
 */
package com.welravel.o2o.message.http;

import com.welravel.o2o.framework.network.ApiResponse;
import com.welravel.o2o.model.InvestParams;

/** A transfer of the market. */
public class TransferDetailResponse extends ApiResponse {
    private InvestParams transfer;

    public InvestParams getTransfer() {
        return transfer;
    }
}
