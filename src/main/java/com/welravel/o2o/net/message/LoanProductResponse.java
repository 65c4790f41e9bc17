package com.welravel.o2o.net.message;

import com.welravel.o2o.framework.network.ApiResponse;

/** The product (agreement) of a loan. */
public class LoanProductResponse extends ApiResponse {
    private String product;

    public String getProduct() {
        return product;
    }
}
